package registry

import handlers.Handler2

/** A [handler] registered for values of [type] and its subclasses. */
class Registration(val type: Class<*>, val handler: Handler2<*>)

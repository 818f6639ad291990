package app.crashes

import kotlin.coroutines.CoroutineContext

/** [context] with the elements of [other] added (an element of the same key is replaced). */
fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

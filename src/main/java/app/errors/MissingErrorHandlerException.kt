package app.errors

/** An error that reached a subscriber with no error handler; reported with its original cause. */
class MissingErrorHandlerException(message: String, cause: Throwable) : RuntimeException(message, cause)

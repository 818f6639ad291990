package request

import java.util.ArrayDeque

/**
 * The result of a request: its status code (negative codes are failures) or the context that ran it,
 * and the errors raised while it ran (the latest on top).
 */
class RequestResult private constructor(val code: Int, val context: Any?) {
    val delegate = ArrayDeque<Exception>()

    constructor(code: Int) : this(code, null)

    constructor(context: Any?) : this(0, context)
}

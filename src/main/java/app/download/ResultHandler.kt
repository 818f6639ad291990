package app.download

import request.RequestResult

/** Receives the result of a request. */
fun interface ResultHandler {
    fun onResult(result: RequestResult)
}

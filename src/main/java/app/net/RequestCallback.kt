package app.net

import request.RequestError

/** Told when a sign-in or account request starts, what it returned, or why it failed. */
interface RequestCallback {
    fun onStart()

    fun onResult(result: Any)

    fun onDispatch(d: RequestError)
}

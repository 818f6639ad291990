package com.Belnofen.WoodenLetter.imagehosting

import okhttp3.Call
import okhttp3.Response

// Kind 0 cancels a call, any other kind closes a response
class CancelOrCloseHandler(private val kind: Int, private val target: Any) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // Target must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as Call).cancel()
            else -> (target as Response).close()
        }
    }
}

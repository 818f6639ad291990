package com.Belnofen.WoodenLetter.daily

import android.util.Log

/** Debug log of the daily store's transactions and writes. */
object DailyTrace {
    private const val TAG = "DailyTrace"

    /** Nothing needs preparing; kept for the callers that call it before [log]. */
    fun prepare() {}

    fun log(event: String, message: String?, error: Throwable? = null) {
        Log.d(TAG, "$event ${message.orEmpty()}", error)
    }

    /** A short identity of [target] for the log: its class and identity hash. */
    fun describe(target: Any?): String =
        if (target == null) "null" else target.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(target))

    fun storeName(target: Any?): String = describe(target)
}

/** The store's trace under the names that its callers use. */
typealias StorageTrace = DailyTrace
typealias StoreTrace = DailyTrace

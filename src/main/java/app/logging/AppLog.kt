package app.logging

import android.util.Log

/** The upload client's log: messages at or above [logLevel] go to logcat. */
object AppLog {
    @JvmField
    var logLevel = Log.ASSERT

    @JvmStatic
    fun verbose(message: String) {
        if (logLevel <= Log.VERBOSE) Log.v("AppLog", message)
    }
}

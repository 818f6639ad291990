/*
 * Forwards each message to android.util.Log at debug, warn or error level; @JvmStatic lets Java
 * callers write Logger.debug(...) without going through INSTANCE.
 */
package logging

import android.util.Log

/** Writes to the Android log. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

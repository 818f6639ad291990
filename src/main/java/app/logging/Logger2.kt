/*
 * Static wrappers, callable from Java, that pass a tag and message unchanged to Android's Log at
 * debug, warn or error priority.
 */
package app.logging

import android.util.Log

/** Writes to the Android log. */
object Logger2 {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        // A null error logs only the message, without a stack trace.
        Log.e(tag, message, error)
    }
}

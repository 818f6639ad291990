/*
 * Forwards info messages, and error messages with a throwable, to android.util.Log; its methods
 * are static for Java callers.
 */
package logging

import android.util.Log

/** Writes to the Android log. */
object Logger2 {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

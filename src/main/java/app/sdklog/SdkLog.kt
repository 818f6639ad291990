/*
 * Each method hands its tag and message, unchanged, to the android.util.Log call of the same
 * level.
 */
package app.sdklog

import android.util.Log

/** The sign-in code's log, written to logcat. */
object SdkLog {
    @JvmStatic fun info(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }
    /**
     * Log.e writes the cause's stack trace after the message.
     */
    @JvmStatic fun errorWithCause(tag: String, message: String, cause: Throwable) { Log.e(tag, message, cause) }
}

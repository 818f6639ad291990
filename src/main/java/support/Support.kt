package support

import android.util.Log

/** The open-SDK HTTP service's log lines, written to the Android log. */
object Support {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

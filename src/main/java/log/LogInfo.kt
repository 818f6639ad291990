package log

import android.util.Log

/** Writes msg to the info log under tag. */
fun logInfo(tag: String, msg: String) {
    Log.i(tag, msg)
}

package threads

import android.os.Looper

/** Thread preconditions. */
object Threads {
    /** Throws IllegalStateException unless called on the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}

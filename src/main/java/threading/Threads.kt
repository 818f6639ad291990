package threading

import android.os.Looper

object Threads {
    /** Throws IllegalStateException when called off the main thread. */
    @JvmStatic
    fun checkMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}

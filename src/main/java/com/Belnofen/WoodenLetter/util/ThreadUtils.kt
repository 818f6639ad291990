/*
 * Tells whether the caller runs on the main looper's thread.
 */
package com.Belnofen.WoodenLetter.util

import android.os.Looper

object ThreadUtils {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

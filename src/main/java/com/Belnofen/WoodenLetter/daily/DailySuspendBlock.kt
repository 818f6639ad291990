package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import com.Belnofen.WoodenLetter.program.saveWallpaper
import com.Belnofen.WoodenLetter.util.LoadingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Coroutine body run in the caller's scope. Kind 10: saves the wallpaper held in [first] (a Ref to a
 * Drawable or Bitmap) to the gallery for the activity in [second], then hides its loading dialog.
 */
class DailySuspendBlock(private val first: Any?, private val kind: Int, private val second: Any?) :
    (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = when (kind) {
        10 -> scope.launch {
            val activity = second as Activity
            try {
                saveWallpaper(first as Ref.ObjectRef<*>, activity)
            } finally {
                LoadingUtils.dismiss(activity)
            }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.annotation.StringRes
import com.Belnofen.WoodenLetter.util.WoodUtils.saveToGallery
import com.Belnofen.WoodenLetter.util.WoodUtils.setVisibilityAnimated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [color] with [alpha] (0..1) of full opacity, as [WoodUtils.withAlpha]. */
fun applyAlpha(alpha: Float, color: Int): Int = WoodUtils.withAlpha(alpha, color)

/** This colour at the alpha of secondary text, 0.6 of full opacity by default. */
fun Int.applyAlpha(alpha: Float = 0.6f): Int = WoodUtils.withAlpha(alpha, this)

/** Transparent, edge-to-edge system bars with light or dark icons, as [WoodUtils.setSystemBarsLight]. */
fun Window.setSystemBarsLight(lightStatusBar: Boolean) = WoodUtils.setSystemBarsLight(this, lightStatusBar)

/** Shows or hides the view with a transition of its parent. */
fun View.setVisibilityAnimated(available: Boolean) = with(WoodUtils) { this@setVisibilityAnimated.setVisibilityAnimated(available) }

fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/** Shows the error's message, or its class name when it has none. */
fun Context.toast(error: Throwable) {
    Toast.makeText(this, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
}

/**
 * Saves the image to the gallery off the main thread, then shows the saved-image sheet; [view]
 * (a progress indicator, if any) is handled by the default save callback.
 */
suspend fun ImageItem.runWithOptionalView(activity: Activity, view: View? = null) {
    val images = arrayListOf(this)
    withContext(Dispatchers.IO) {
        with(WoodUtils) { images.saveToGallery(activity, view, null) }
    }
}

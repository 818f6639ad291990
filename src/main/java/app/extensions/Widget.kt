@file:JvmName("WidgetKt")

package app.extensions

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton

/**
 * Gives the button a fully rounded background that runs from [color] to a lighter shade of it,
 * in place of its tinted one.
 */
fun setRoundedGradientBackground(button: MaterialButton, color: Int) {
    val lighter = ColorUtils.blendARGB(color, android.graphics.Color.WHITE, 0.3f)
    button.backgroundTintList = null
    button.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(color, lighter)).apply {
        cornerRadius = button.resources.displayMetrics.density * 100
    }
}

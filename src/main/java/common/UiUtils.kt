package common

import android.content.res.Resources

/** Size conversions for drawing code. */
object UiUtils {
    /** dp in pixels at the screen's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

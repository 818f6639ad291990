package util

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import kotlin.math.roundToInt

/** Display density and handler helpers that need no context. */
object AndroidUtils {
    /** [dp] density-independent pixels in pixels of the system display. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun createHandler(looper: Looper): Handler = Handler(looper)
}

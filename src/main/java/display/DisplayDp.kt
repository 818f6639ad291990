package display

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of the screen (the name is the one its callers use). */
fun resolveColor(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

@file:JvmName("Dimensions")

package extensions

import android.content.res.Resources

/** This many dp in pixels at the screen's density, rounded to the nearest pixel. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

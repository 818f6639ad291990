package common

import android.content.Context

/** Shows the string resource [resId] as a short toast. */
fun Context.showToast(resId: Int) = showToastResource(resId)

package words

import android.content.Context

/** Strings of the app's resources, read through a context. */
object ResourceStrings {
    @JvmStatic
    fun getString(context: Context?, resId: Int): String = requireNotNull(context).getString(resId)
}

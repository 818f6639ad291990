package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resource access helpers. */
object o00000OO_2 {
    /** The drawable resource in the context's theme, or null when there is none. */
    @JvmStatic
    fun OooO0oo(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}

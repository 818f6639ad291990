package drawable

import android.graphics.drawable.GradientDrawable

/** The colour preview of a colour preference: a filled circle in [color]. */
class ColorSwatchDrawable(color: Int) : GradientDrawable() {
    init {
        shape = OVAL
        setColor(color)
    }
}

package affix

import android.graphics.Rect
import app.payment.toPositiveRoundInt

/**
 * Lays out the photos of a splice one after another: each photo is scaled to the shared cross size
 * (the height of a horizontal row, the width of a vertical column), keeping its proportions, and
 * placed at [offset] along the stacking direction.
 */
class Styler {
    fun place(width: Int, height: Int, crossSize: Int, offset: Int, horizontal: Boolean): Rect =
        if (horizontal) {
            Rect(offset, 0, offset + (width.toFloat() / height * crossSize).toPositiveRoundInt(), crossSize)
        } else {
            Rect(0, offset, crossSize, offset + (height.toFloat() / width * crossSize).toPositiveRoundInt())
        }
}

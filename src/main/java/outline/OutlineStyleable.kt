package outline

import com.Belnofen.WoodenLetter.R

/** The attributes that OutlineTextView reads (stroke colour and width), sorted as obtainStyledAttributes needs them. */
object OutlineStyleable {
    @JvmField
    val ATTRS: IntArray = intArrayOf(R.attr.strokeColor, R.attr.strokeWidth).sortedArray()

    @JvmField
    val STROKE_COLOR: Int = ATTRS.indexOf(R.attr.strokeColor)

    @JvmField
    val STROKE_WIDTH: Int = ATTRS.indexOf(R.attr.strokeWidth)
}

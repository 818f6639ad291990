package com.Belnofen.WoodenLetter

/**
 * Attribute sets of the app's custom views (declare-styleable in res/values). The views read them
 * by index, which follows the attribute names' alphabetical order:
 * CardActionView: 0 icon, 1 summary, 2 title;
 * ColorIndicator: 0 border colour, 1 colour, 2 colour name;
 * CardNumberPicker: 0 title, 1 icon, 2 (unused), 3 unit text, 4 default value.
 */
object Styleable {
    @JvmField
    val CardActionView: IntArray = R.styleable.CardActionView

    @JvmField
    val ColorIndicator: IntArray = R.styleable.ColorIndicator

    @JvmField
    val CardNumberPicker: IntArray = R.styleable.CardNumberPicker
}

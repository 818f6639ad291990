package com.Belnofen.WoodenLetter.app.widget.weight

/** A fast weight change the widget warns about: none, over the week, or between two records. */
enum class WeightAlert {
    NONE,
    RAPID_WEEKLY,
    RAPID_SINGLE
}

package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R

/** The daily pages' shared colour resources. */
object DailyColors {
    val pageBackground = R.color.dd_page
    val DIVIDER = R.color.dd_border
    val iconTint = R.color.dd_text
}

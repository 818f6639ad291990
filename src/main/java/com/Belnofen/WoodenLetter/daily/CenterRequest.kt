package com.Belnofen.WoodenLetter.daily

/** One pending "scroll this date to center": date plus smooth-vs-instant. */
data class CenterRequest(val date: String, val animate: Boolean)

package com.Belnofen.WoodenLetter.daily

/** How a note skin's paper image fills the page: whole, inside the page. */
enum class PaperFit { CONTAIN }

package com.Belnofen.WoodenLetter.daily

/** The axis a drag settled on; PENDING until it has moved far enough to tell. */
enum class ScrollDirection { PENDING, HORIZONTAL, VERTICAL }

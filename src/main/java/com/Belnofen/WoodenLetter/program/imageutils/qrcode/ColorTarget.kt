package com.Belnofen.WoodenLetter.program.imageutils.qrcode

/** The colour of the QR code that a picked colour replaces. */
enum class ColorTarget {
    DARK, LIGHT, BACKGROUND
}

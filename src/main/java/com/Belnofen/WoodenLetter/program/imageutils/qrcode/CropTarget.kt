package com.Belnofen.WoodenLetter.program.imageutils.qrcode

/** What a picked image becomes on the QR code screen. */
enum class CropTarget {
    LOGO, BACKGROUND_IMAGE
}

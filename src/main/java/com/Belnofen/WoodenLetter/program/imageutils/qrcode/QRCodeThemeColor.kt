/*
 * Holds the background, light and dark ARGB colours, plus a mutable themeColor that starts at -1.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import OooO0Oo.OooOOO0_2

@OooOOO0_2
class QRCodeThemeColor(
    val background: Int = 0xFFF5F5F5.toInt(),
    val light: Int = 0xFFFFFFFF.toInt(),
    val dark: Int = 0xFF000000.toInt()
) {
    var themeColor = -1
}

/*
 * Immutable blend settings whose defaults are colorized output, no checkerboard, lights 1.0 and
 * 0.2, colors 0.5 and 0.7.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import OooO0Oo.OooOOO0_2

@OooOOO0_2
class MirageTankArgs(
        val isColorize: Boolean = true,
        val isCheckBoard: Boolean = false,

        val foreLight: Float = 1.0f,
        val backLight: Float = 0.2f,
        val foreColor: Float = 0.5f,
        val backColor: Float = 0.7f
)

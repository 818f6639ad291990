package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.ui.shell.Card as ShellCard

/**
 * Shell item wrapping a promotion card.
 */
data class Promotion(
    val card: ShellCard
) : AbstractShellHolder()

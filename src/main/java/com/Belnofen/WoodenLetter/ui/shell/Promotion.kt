package com.Belnofen.WoodenLetter.ui.shell

/**
 * Shell item wrapping a promotion card.
 */
data class Promotion(
    val card: ShellCard
) : AbstractShellHolder()

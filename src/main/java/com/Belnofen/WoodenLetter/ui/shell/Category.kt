package com.Belnofen.WoodenLetter.ui.shell

/**
 * Shell item wrapping a category value.
 */
data class Category(
    val value: Any?
) : AbstractShellHolder()

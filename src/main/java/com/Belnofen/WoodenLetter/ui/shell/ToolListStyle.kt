package com.Belnofen.WoodenLetter.ui.shell

/** How the all-tools list lays out its tools; the choice is stored by [storageValue]. */
enum class ToolListStyle {
    GRID,
    CAPSULE,
    FLOW,
    MODERN,
    BASIC;

    fun storageValue(): String = name.lowercase()

    fun storageKey(): String = storageValue()
}

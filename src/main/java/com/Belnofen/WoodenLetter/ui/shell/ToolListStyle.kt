package com.Belnofen.WoodenLetter.ui.shell

/**
 * How the all-tools list lays out its tools: a grid of icons, wrapping capsule chips, or two-column
 * flow rows. The choice is stored by [storageValue] (ToolsHelper reads it back).
 */
enum class ToolListStyle {
    GRID,
    CAPSULE,
    FLOW;

    fun storageValue(): String = name.lowercase()

    fun storageKey(): String = storageValue()
}

/*
 * Marks a list entry that wraps a local tool, printed as Local(tool=...).
 */
package com.Belnofen.WoodenLetter.ui.online

data class LocalToolItem(val tool: Any?) : OnlineItemBase() {
    override fun toString(): String = "Local(tool=$tool)"
}

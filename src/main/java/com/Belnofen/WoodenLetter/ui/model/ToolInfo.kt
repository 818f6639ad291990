package com.Belnofen.WoodenLetter.ui.model

/**
 * A tool as the tool registry's lookup tables hand it out: its favourites id, its title and icon
 * resources and its shown name.
 */
interface ToolInfo {
    val operationId: Int
    val nameRes: Int
    val iconRes: Int
    val name: String?
}

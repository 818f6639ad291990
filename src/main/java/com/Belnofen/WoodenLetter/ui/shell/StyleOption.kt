/*
 * Holds one list style choice with resource ids for its title, description and optional badge, and
 * prints as Option(...).
 */
package com.Belnofen.WoodenLetter.ui.shell

data class StyleOption(
    val style: ToolListStyle,
    val titleRes: Int,
    val descriptionRes: Int,
    val badgeRes: Int?,
) {

    override fun toString(): String =
        "Option(style=$style, titleRes=$titleRes, descriptionRes=$descriptionRes, badgeRes=$badgeRes)"
}

/*
 * Maps stored section ids to catalog sections, with MINE for null or unknown ids.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

enum class DecisionCatalogSection(val id: String) { MINE("mine"), FEATURED("featured"), COOKING("cooking"), TRAVEL("travel");
    companion object { fun fromId(id: String?) = entries.firstOrNull { it.id == id } ?: MINE }
}

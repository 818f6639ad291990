/*
 * Buckets decision themes into catalog sections by their effective category id, so any category
 * other than travel or cooking lands in the featured section. The resulting map has a key for
 * every section except MINE, with an empty list where no theme matched.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

object DecisionCatalogSections {
    const val TRAVEL_CATEGORY = "travel"
    const val COOKING_CATEGORY = "cooking"

    fun group(themes: List<DecisionTheme>): Map<DecisionCatalogSection, List<DecisionTheme>> =
        themes.groupBy {
            when (it.effectiveCategoryId) {
                TRAVEL_CATEGORY -> DecisionCatalogSection.TRAVEL
                COOKING_CATEGORY -> DecisionCatalogSection.COOKING
                else -> DecisionCatalogSection.FEATURED
            }
        }.let { grouped ->
            DecisionCatalogSection.entries.filter { it != DecisionCatalogSection.MINE }.associateWith {
                grouped[it].orEmpty().let { sectionThemes ->
                    // Featured themes list "truth" first, then "book_answers", then the rest
                    if (it == DecisionCatalogSection.FEATURED) sectionThemes.sortedBy { theme ->
                        when (theme.id) { "truth" -> 0; "book_answers" -> 1; else -> 2 }
                    } else sectionThemes
                }
            }
        }
}

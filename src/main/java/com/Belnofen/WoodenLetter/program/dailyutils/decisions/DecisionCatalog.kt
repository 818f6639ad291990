/*
 * Loads decision themes from a fixed list of raw JSON resources. Titles and category names are
 * swapped for localized strings when their keys name a string resource. The result is cached per
 * resource configuration. load is synchronized, so concurrent callers read the files once per
 * configuration. The remaining helpers are stateless checks and formatting.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Context
import android.content.res.Configuration
import com.Belnofen.WoodenLetter.R
import com.google.gson.Gson

object DecisionCatalog {
    data class Cache(val configuration: Configuration, val themes: List<DecisionTheme>)
    @Volatile private var cache: Cache? = null

    fun canOpen(restricted: Boolean, unlocked: Boolean): Boolean = !restricted || unlocked

    @Synchronized
    fun load(context: Context): List<DecisionTheme> {
        // A copy is kept as the cache key, so a locale or other configuration change forces a
        // reload.
        val configuration = Configuration(context.resources.configuration)
        cache?.takeIf { it.configuration == configuration }?.let { return it.themes }
        val themes = listOf(R.raw.decision_themes_a, R.raw.decision_themes_b, R.raw.decision_themes_movies, R.raw.decision_themes_life, R.raw.decision_themes_energy, R.raw.decision_themes_winter, R.raw.decision_themes_cooking, R.raw.decision_themes_drinking, R.raw.decision_themes_travel, R.raw.decision_themes_truth, R.raw.decision_themes_china50, R.raw.decision_themes_global50, R.raw.decision_themes_western100, R.raw.decision_themes_answers, R.raw.decision_themes_understand_ta, R.raw.decision_themes_solo_dining).flatMap { context.resources.openRawResource(it).bufferedReader().use { reader -> parse(reader.readText()) } }.map { theme ->
            val titleId = theme.titleKey?.let { context.resources.getIdentifier(it, "string", context.packageName) } ?: 0
            val categoryId = theme.categoryNameKey?.let { context.resources.getIdentifier(it, "string", context.packageName) } ?: 0
            // A key with no matching string resource resolves to id 0, and the text from the JSON
            // is kept.
            theme.copy(title = if (titleId == 0) theme.title else context.getString(titleId), categoryName = if (categoryId == 0) theme.categoryName else context.getString(categoryId))
        }
        cache = Cache(configuration, themes)
        return themes
    }
    fun parse(json: String): List<DecisionTheme> = Gson().fromJson<Array<DecisionTheme>>(json, Array<DecisionTheme>::class.java).asList()
    fun wheelLabels(decision: Decisions): List<String> = decision.getNames().filterNotNull()
    fun resultText(dto: Decisions.OptionsDTO?): String = dto?.name ?: ""
    /**
     * Valid only if the list is non-empty and every theme has at least two options, exactly
     * optionCount of them with unique ids, each with non-blank id, title and text; e.g.
     * optionCount 3 with option ids a, a, b fails.
     */
    fun valid(themes: List<DecisionTheme>): Boolean = themes.isNotEmpty() && themes.all { theme -> theme.id.isBlank().not() && theme.title.isBlank().not() && theme.optionCount >= 2 && theme.options.size == theme.optionCount && theme.options.all { it.id.isBlank().not() && it.title.isBlank().not() && it.text?.isBlank() == false } && theme.options.map { it.id }.toSet().size == theme.optionCount }
}

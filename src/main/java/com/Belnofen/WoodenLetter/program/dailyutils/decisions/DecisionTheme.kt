/*
 * Holds one wheel's definition as Gson reads it, where the id may arrive under either "id" or
 * "wheelId". decision(budget) turns it into a Decisions object: metadata fields are copied across
 * unchanged, while the title and each option's description have every "{budget}" placeholder
 * replaced by the budget number. The effective category and schema version are worked out by
 * WheelMetadataResolver from this same instance.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Wheel definition with its options and display metadata. */
@Keep
data class DecisionTheme(
    @SerializedName(value = "id", alternate = ["wheelId"]) val id: String,
    val title: String,
    val subtitle: String?,
    val icon: String,
    val options: List<DecisionPrompt>,
    val expectedCount: Int? = null,
    val sourceUrl: String? = null,
    val collectedAt: String? = null,
    val sourceMetadata: JsonObject? = null,
    override val description: String? = null,
    override val prompt: String? = null,
    override val themeColor: String? = null,
    override val categoryId: String? = null,
    override val categoryName: String? = null,
    override val schemaVersion: Int? = null,
    override val titleKey: String? = null,
    override val descriptionKey: String? = null,
    override val categoryNameKey: String? = null
) : WheelMetadata {
    override val wheelId: String
        get() = id
    /**
     * Recomputed on every read rather than stored; the resolver receives the whole theme so it can
     * read its metadata fields.
     */
    override val effectiveCategoryId: String?
        get() = WheelMetadataResolver.resolveEffectiveCategoryId(this)
    override val effectiveSchemaVersion: Int
        get() = WheelMetadataResolver.resolveEffectiveSchemaVersion(this)

    val premium: Boolean
        get() = true

    /** Falls back to 50 when no expected count is given. */
    val optionCount: Int
        get() = expectedCount ?: 50

    fun decision(budget: Int): Decisions = Decisions().apply {
        wheelId = id
        description = this@DecisionTheme.description
        prompt = this@DecisionTheme.prompt
        themeColor = this@DecisionTheme.themeColor
        categoryId = this@DecisionTheme.categoryId
        categoryName = this@DecisionTheme.categoryName
        schemaVersion = this@DecisionTheme.schemaVersion
        titleKey = this@DecisionTheme.titleKey
        descriptionKey = this@DecisionTheme.descriptionKey
        categoryNameKey = this@DecisionTheme.categoryNameKey
        // Example: the title "Under {budget}" with budget 20 gives "Under 20"; a title without the
        // placeholder is kept as it is.
        name = title.replace("{budget}", budget.toString())
        this.options = this@DecisionTheme.options.mapTo(ArrayList()) {
            Decisions.OptionsDTO().apply {
                // Null or blank text falls back to the prompt's title, so an option whose text is
                // "  " is named by its title.
                name = it.text.takeUnless(CharSequence?::isNullOrBlank) ?: it.title
                id = it.id
                description = it.description?.replace("{budget}", budget.toString())
            }
        }
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.decisions

@OooO0Oo.OooOOO0_2
interface WheelMetadata {

    val wheelId: String?

    val schemaVersion: Int?

    /** Delegates to WheelMetadataResolver, so the defaulting rules live in one place. */
    val effectiveCategoryId: String?
        get() = WheelMetadataResolver.getEffectiveCategoryId(this)

    val categoryId: String?

    val effectiveSchemaVersion: Int
        get() = WheelMetadataResolver.getEffectiveSchemaVersion(this)

    val categoryName: String?

    val categoryNameKey: String?

    val description: String?

    val descriptionKey: String?

    val titleKey: String?

    val prompt: String?

    val themeColor: String?
}

package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedNameAnnotation
import java.io.Serializable

@Keep
class Decisions : Serializable {
    @SerializedNameAnnotation("options")
    var options: MutableList<OptionsDTO>? = null

    @SerializedNameAnnotation("name")
    var name: String = ""

    /** Id under which the decision widget keeps this wheel; null for a wheel that has none. */
    var wheelId: String? = null

    var description: String? = null
    var prompt: String? = null
    var themeColor: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var schemaVersion: Int? = null
    var titleKey: String? = null
    var descriptionKey: String? = null
    var categoryNameKey: String? = null

    /**
     * Builds one option per name in iteration order, each keeping the default weight of 1.
     */
    fun createOptionsByNames(names: Collection<String?>): MutableList<OptionsDTO> {
        val result: MutableList<OptionsDTO> = ArrayList<OptionsDTO>(names.size)
        for (name in names) {
            val dto = OptionsDTO()
            dto.name = name
            result.add(dto)
        }
        return result
    }

    /**
     * Options with a null name are skipped, and a null options list yields an empty list.
     */
    fun getNames(): MutableList<String?> {
        val result: MutableList<String?> = ArrayList<String?>()
        if (options != null) {
            for (dto in options!!) {
                if (dto.name != null) result.add(dto.name)
            }
        }
        return result
    }

    /** Before saving: the current schema version, and the uncategorized category when none is set. */
    fun prepareForSave() {
        schemaVersion = WheelMetadataDefaults.CURRENT_SCHEMA_VERSION
        if (categoryId.isNullOrBlank()) categoryId = WheelMetadataDefaults.UNCATEGORIZED
    }

    companion object {
        /** A new wheel of the user's own, with the "custom_" id that DecisionsHelper.addDecision accepts. */
        @JvmStatic
        fun newCustom(): Decisions = Decisions().apply {
            wheelId = "custom_" + java.util.UUID.randomUUID()
            options = ArrayList()
        }
    }

    @Keep
    class OptionsDTO : Serializable {
        @SerializedNameAnnotation("name")
        var name: String? = null
        var weight: Int = 1
        var id: String? = null
        var description: String? = null
    }
}

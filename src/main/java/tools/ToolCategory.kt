package tools

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolRegistry

/**
 * Sections of the all-tools page. FAVORITES and ALL are pages rather than sections and hold no
 * tools of their own; every other entry lists the ids of one ToolRegistry array.
 */
enum class ToolCategory(private val titleResId: Int) {
    FAVORITES(R.string.title_home),
    ALL(R.string.all_tools),
    COMMON(R.string.tool_category_life),
    IMAGE(R.string.tool_category_image),
    TEXT(R.string.tool_category_text),
    QUERY(R.string.tool_category_query),
    DEVICE(R.string.tool_category_measure),
    CALCULATION(R.string.tool_category_calculator),
    FILE(R.string.tool_category_file),
    OTHER(R.string.tool_category_game);

    fun titleRes(): Int = titleResId

    /** The registry array of this section; empty for FAVORITES and ALL. */
    fun toolIds(): Array<Int> = when (this) {
        COMMON -> ToolRegistry.lifeTools
        IMAGE -> ToolRegistry.imageTools
        TEXT -> ToolRegistry.textTools
        QUERY -> ToolRegistry.queryTools
        DEVICE -> ToolRegistry.measureTools
        CALCULATION -> ToolRegistry.calculatorTools
        FILE -> ToolRegistry.fileTools
        OTHER -> ToolRegistry.gameTools
        FAVORITES, ALL -> emptyArray()
    }

    companion object {
        /** null for a name that is no entry, e.g. one saved by an older version. */
        @JvmStatic
        fun fromName(name: String?): ToolCategory? = values().firstOrNull { it.name == name }
    }
}

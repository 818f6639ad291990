package sections

import tools.ToolCategory
import ui.model.CategorySection

/** The tool sections of the registry: each category with its tools' title ids, in display order. */
object CategoryIndex {
    @JvmStatic
    fun categorySections(): List<CategorySection> = ToolCategory.values()
        .filter { it != ToolCategory.FAVORITES && it != ToolCategory.ALL }
        .map { CategorySection(it, it.toolIds().toList()) }
}

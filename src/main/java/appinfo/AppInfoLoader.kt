package appinfo

import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.Belnofen.WoodenLetter.ui.model.ToolInfo

/** Tool lookups by id, from the tool registry (app.tools.registry.AppInfoLoader). */
object AppInfoLoader {
    /** The favourites entry of the tool, or null for an unknown id. */
    @JvmStatic
    fun loadById(toolId: Int): FavoriteEntry? = app.tools.registry.AppInfoLoader.findToolEntry(toolId)

    /** The tool's details (name, icon), or null for an unknown id. */
    @JvmStatic
    fun loadSummary(toolId: Int): ToolInfo? = app.tools.registry.AppInfoLoader.findToolInfo(toolId)
}

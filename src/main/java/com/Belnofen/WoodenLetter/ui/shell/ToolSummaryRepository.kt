package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import tools.ToolCategory

/** Looks tools up by their favourites id: name, icon and the all-tools section (type) they sit in. */
object ToolSummaryRepository {
    class Summary(val name: String, val iconRes: Int, val type: ToolCategory?)

    /** The id behind a tool key of [ToolLookup]; -1 for a key that is no id. */
    fun idOf(key: String): Int = key.toIntOrNull() ?: -1

    fun find(id: Int): Summary? = FavoritesManager.getAppList().lastOrNull { it.favoriteId == id }?.let { entry ->
        Summary(
            entry.title ?: WoodApplication.appContext.getString(entry.groupId),
            entry.position,
            ToolCategory.values().firstOrNull { entry.groupId in it.toolIds() }
        )
    }
}

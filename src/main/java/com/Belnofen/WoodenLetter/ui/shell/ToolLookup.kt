package com.Belnofen.WoodenLetter.ui.shell

import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import tools.ToolCategory

/**
 * The tools that the pack editor offers, grouped by the sections of the all-tools page. A tool's
 * key is its favourites id as text; sections without a known tool are left out.
 */
object ToolLookup {
    class Tool(val key: String, val name: String, val iconRes: Int)

    class Group(val category: ToolCategory, val tools: List<Tool>)

    fun groups(): List<Group> {
        val context = WoodApplication.appContext
        val entries = FavoritesManager.getAppList()
        return ToolCategory.values().mapNotNull { category ->
            val tools = category.toolIds().mapNotNull { nameRes ->
                entries.lastOrNull { it.groupId == nameRes }
                    ?.let { Tool(it.favoriteId.toString(), context.getString(nameRes), it.position) }
            }
            if (tools.isEmpty()) null else Group(category, tools)
        }
    }
}

package apps

import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager

/**
 * Maps between a tool's title id and its app id, the number under which favourites and recent
 * tools are stored (FavoritesManager's app list).
 */
object AppIds {
    /** [key] is the app id, [toolId] the title string id, [iconRes] the tool's icon. */
    class AppEntry(val key: Int, val toolId: Int, val title: String?, val iconRes: Int)

    /** -1 when no app has this title id. */
    @JvmStatic
    fun toAppId(toolId: Int): Int = FavoritesManager.getToolIdByTitleRes(toolId)

    /** null for an unknown app id; the last entry with this id wins, as in FavoritesManager. */
    @JvmStatic
    fun findApp(appId: Int): AppEntry? = FavoritesManager.getAppList()
        .lastOrNull { it.favoriteId == appId }
        // FavoriteEntry keeps the icon in its third field, named position.
        ?.let { AppEntry(it.favoriteId, it.groupId, it.title, it.position) }
}

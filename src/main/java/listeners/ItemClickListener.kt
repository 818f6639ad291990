package listeners

import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.activitys.search.SearchHistoryStore
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Tap on an item of a QuickAdapter list (onItemClick(adapter: QuickAdapter?, view: View?, index: Int)). */
interface ItemClickListener : OnItemClickListener {

    companion object {
        /** Kind 22: a tap on a search result records the tool in the search history and opens it. */
        operator fun invoke(kind: Int, host: SearchActivity): OnItemClickListener =
            OnItemClickListener { adapter, _, position ->
                if (kind == 22) {
                    val entry = adapter.data[position] as FavoriteEntry
                    SearchHistoryStore.INSTANCE.addHistory(entry.favoriteId)
                    host.mAppsOpener.openTool(entry.groupId)
                }
            }
    }
}

package listeners

import adapters.QuickAdapter
import android.view.View
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import listener.OnItemClickListener

/** Tap on an item of a QuickAdapter list. */
interface ItemClickListener {
    fun onItemClick(adapter: QuickAdapter?, view: View?, index: Int)

    companion object {
        /** Kind 22: a tap on a search result opens that tool. */
        operator fun invoke(kind: Int, host: SearchActivity): OnItemClickListener =
            OnItemClickListener { adapter, _, position ->
                if (kind == 22) {
                    val entry = adapter.data[position] as FavoriteEntry
                    host.mAppsOpener.openTool(entry.groupId)
                }
            }
    }
}

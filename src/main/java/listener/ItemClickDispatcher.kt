package listener

import android.view.View
import app.adapter2.ItemAdapter
import app.randomstring.RandomStringFragment

/**
 * A tap on a row of [list], shown by [adapter]. Kind 8 (the only one): a saved random string,
 * opened in [host]'s save dialog to edit it; the list shows the edit once it is saved.
 */
class ItemClickDispatcher(
    private val kind: Int,
    private val host: Any,
    private val list: ArrayList<*>,
    private val adapter: ItemAdapter,
) : OnItemClickListener {
    override fun onItemClick(adapter: ItemAdapter?, view: View, position: Int) {
        (host as RandomStringFragment).showSaveDialog(position, list) { this.adapter.notifyDataSetChanged() }
    }
}

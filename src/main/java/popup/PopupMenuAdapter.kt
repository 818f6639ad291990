/*
 * Shows popup-menu items in the platform's one-line list row, putting icon, title and subtitle
 * into its single text view; setItems replaces the whole list.
 */
package popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Rows of a popup menu: an icon and a title, with an optional subtitle after it. */
class PopupMenuAdapter : BaseQuickAdapter<PopupMenuAdapter.Item, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    class Item(val title: String, val subtitle: String, val iconRes: Int)

    fun setItems(items: List<Item>) = setList(items)

    override fun convert(holder: BaseViewHolder, item: Item) {
        val text = holder.getView<TextView>(android.R.id.text1)
        /**
         * An empty subtitle shows the title alone; otherwise two spaces join them, so "Copy" and
         * "Ctrl+C" give "Copy  Ctrl+C".
         */
        text.text = if (item.subtitle.isEmpty()) item.title else item.title + "  " + item.subtitle
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        /**
         * 16 dp between icon and text, in pixels: at density 2.0 this is 32.
         */
        text.compoundDrawablePadding = (16 * text.resources.displayMetrics.density).toInt()
    }
}

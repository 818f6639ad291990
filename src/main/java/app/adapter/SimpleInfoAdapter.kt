/*
 * Binds ListItem rows into the simple-info layout and takes on the load-more module so the list
 * can page. Each bind fills the title and info, and applies the selectable flag to the info text.
 * It shows the item's icon only when one is set and showIcon is true. In every case the icon view
 * is tinted with the theme color that was read once when the adapter was built.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.AppUtils
import app.adapter2.ItemAdapter
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SimpleInfoAdapter constructor() : ItemAdapter(R.layout.list_item_simple_info, null),
    LoadMoreAdapter {
    var selectable: Boolean = true
    var showIcon: Boolean = true
    var tint: Int

    init {
        tint = WoodUtils.getThemeColor(AppUtils.getContext())
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        val item = item as ListItem
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.info, item.info)
        holder.getView<TextView>(R.id.info).setTextIsSelectable(this.selectable)
        val imageView = holder.getView<ImageView>(R.id.icon)
        val icon = item.icon
        if (icon != null && showIcon) {
            imageView.setVisibility(View.VISIBLE)
            imageView.setImageResource(icon)
        } else {
            imageView.setVisibility(View.GONE)
            imageView.setImageResource(R.drawable.arrow)
        }
        imageView.setColorFilter(tint)
    }
}

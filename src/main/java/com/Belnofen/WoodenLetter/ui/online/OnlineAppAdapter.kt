/*
 * Binds each online app into its list row: title, description, icon and a tag reading official or
 * third-party. Every item is cast to OnlineAppModel.AppData, so the adapter must only hold those,
 * and icon loading goes to OnlineAppIconBinder.
 */
package com.Belnofen.WoodenLetter.ui.online

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.ItemAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OnlineAppAdapter : ItemAdapter(R.layout.list_item_online_app, null) {

    /**
     * When true, the description row is hidden even for apps whose description has text.
     */
    var forceHideDescription: Boolean = false

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as OnlineAppModel.AppData
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.description, item.desc)

        val icon = holder.getView<ImageView>(R.id.icon)
        OnlineAppIconBinder.loadIcon(icon, item)

        val tag = holder.getView<TextView>(R.id.tag)
        if (item.isOfficial == true) {
            tag.setText(R.string.official)
            // Official apps get a tag tinted with the accent color at 0.2 alpha and accent-colored
            // text, while other apps get a gray tag with black text.
            tag.background = context.getDrawable(R.drawable.ic_tag_bg)?.apply {
                val alpha: Float = 0.2f
                val color = WoodUtils.withAlpha(alpha, ColorUtil.getAccentColor(context))
                setTint(color)
                mutate()
            }
            tag.setTextColor(WoodUtils.getAccentColor(context))
        } else {
            tag.setText(R.string.third_party)
            tag.background = context.getDrawable(R.drawable.ic_tag_bg)?.apply {
                setTint(context.getColor(R.color.gray))
                mutate()
            }
            tag.setTextColor(Color.BLACK)
        }

        val desc: String? = item.desc
        // Whitespace-only text such as "  " counts as empty, so the row is gone rather than
        // showing blank space.
        val emptyDesc = desc == null || desc.isBlank() || forceHideDescription
        holder.setGone(R.id.description, emptyDesc)
    }
}

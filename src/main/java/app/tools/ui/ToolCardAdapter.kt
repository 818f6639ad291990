/*
 * Binds favorite entries to tool cards. The card color is worked out once at construction and
 * turned translucent when the theme has an image. Each bind sets the name and icon and looks up
 * the entry's group in groups. When a group is found, the row shows a colored, clickable tag;
 * otherwise the tag is hidden.
 */
package app.tools.ui

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.lanrofen.view.CircleImageView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import adapter.choice.BaseChoiceAdapter
import adapter.choice.CheckableViewHolder
import app.calculator.ChipClickListener

class ToolCardAdapter(activity: BaseActivity, list: List<Any>) :
    BaseChoiceAdapter(R.layout.list_item_tools) {

    /**
     * convert reads this at bind time; find takes the first group containing an id, so order
     * matters when groups overlap.
     */
    val groups = ArrayList<AppGroup>()
    private val cardColor: Int
    private val textColor: Int

    init {
        val color = activity.getColor(R.color.tool_card_color)
        cardColor = if (ThemeManager.hasThemeImage()) {
            // Applies 0.6 alpha so a theme background image shows through the card.
            WoodUtils.withAlpha(0.6f, color)
        } else color
        with(WoodUtils) { activity.getAccentColor() }
        setList(list)
        textColor = with(WoodUtils) { activity.getTextColor() }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Both casts run outside runCatching, so the item must be a FavoriteEntry.
        val containerHolder = holder as CheckableViewHolder
        val entry = item as FavoriteEntry
        runCatching {
            val name = containerHolder.getView<TextView>(R.id.name) // 标签名
            val tag = entry.groupId
            name.setText(tag)
            name.setTextColor(textColor)
            val group = groups.find {
                it.appList.contains(tag)
            }
            containerHolder.getView<CircleImageView>(R.id.tag).also {
                if (group != null) {
                    it.setImageDrawable(ColorDrawable(group.color))
                    it.setOnClickListener(
                        ChipClickListener(this, 15, group)
                    )
                }
            }
            containerHolder.setGone(R.id.tag, group == null)
            containerHolder.getView<CardView>(R.id.card)
                .setCardBackgroundColor(cardColor)
            // The entry's position is used as the icon's drawable resource id.
            containerHolder.setImageResource(R.id.icon, entry.position)
        }.onFailure {
            it.message
        }
    }

}

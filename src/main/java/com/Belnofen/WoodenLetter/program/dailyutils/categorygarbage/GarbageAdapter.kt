package com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage

import android.graphics.Color
import android.widget.ImageView
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Result rows of the garbage-sorting query: the item's name, its category's name and the
 * category's colour (recyclable blue, hazardous red, wet brown, dry grey).
 */
class GarbageAdapter(private val fragment: GarbageCategoryFragment) :
    BaseQuickAdapter<GarbageBody.NewslistBean, BaseViewHolder>(R.layout.list_item_garbage_category) {

    override fun convert(holder: BaseViewHolder, item: GarbageBody.NewslistBean) {
        val names = fragment.resources.getStringArray(R.array.garbage_type)
        holder.setText(R.id.name_tvw, item.name)
        holder.setText(R.id.cate_tvw, names.getOrElse(item.category) { "" })
        val icon = holder.getView<ImageView>(R.id.icon)
        icon.setImageResource(R.drawable.ic_baseline_circle_24)
        icon.setColorFilter(COLORS.getOrElse(item.category) { Color.GRAY })
    }

    private companion object {
        val COLORS = intArrayOf(Color.rgb(0x1E, 0x6F, 0xC8), Color.rgb(0xD3, 0x2F, 0x2F), Color.rgb(0x79, 0x55, 0x48), Color.rgb(0x61, 0x61, 0x61))
    }
}

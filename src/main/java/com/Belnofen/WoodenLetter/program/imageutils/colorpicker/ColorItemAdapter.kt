/*
 * Binds each ColorItem to one row of the given layout: the item's background color fills the card,
 * and its title and summary text are each set with their own color.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yalantis.ucrop.R

class ColorItemAdapter(layoutResId: Int) :
    BaseQuickAdapter<ColorItem, BaseViewHolder>(
        layoutResId
    ) {
    /**
     * The base adapter calls this for each bound row, so the layout passed to the constructor must
     * contain the card view and both text views.
     */
    override fun convert(holder: BaseViewHolder, item: ColorItem) {
       holder.getView<CardView>(com.Belnofen.WoodenLetter.R.id.card_view).setCardBackgroundColor(item.backgroundColor)
        holder.setText(R.id.title, item.title)
        holder.setText(com.Belnofen.WoodenLetter.R.id.summary, item.summary)
        holder.setTextColor(R.id.title, item.titleColor)
        holder.setTextColor(com.Belnofen.WoodenLetter.R.id.summary, item.summaryColor)
    }
}

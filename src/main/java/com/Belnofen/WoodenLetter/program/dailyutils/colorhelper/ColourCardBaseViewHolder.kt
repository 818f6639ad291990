package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView

/** The views of one list_item_colour_card row, looked up once when the holder is made. */
class ColourCardBaseViewHolder(view: View) : BaseViewHolder(view) {
    val titleView: TextView = getView(R.id.title)
    val subTitleView: TextView = getView(R.id.sub_title_tvw)
    val colorTextView: TextView = getView(R.id.color)
    val cardView: MaterialCardView = getView(R.id.card_view)
    val cardFrost: ImageView = getView(R.id.card_frost)
    val split: View = getView(R.id.split)
    val image: ImageView = getView(R.id.image)
    val layout: FrameLayout = getView(R.id.layout)
}

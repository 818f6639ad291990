package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView

/**
 * The views of one list_item_colour_card row, each looked up on first use: the adapter's header
 * view gets a holder of this class too, and holds none of them.
 */
class ColourCardBaseViewHolder(view: View) : BaseViewHolder(view) {
    val titleView: TextView by lazy { getView(R.id.title) }
    val subTitleView: TextView by lazy { getView(R.id.sub_title_tvw) }
    val colorTextView: TextView by lazy { getView(R.id.color) }
    val cardView: MaterialCardView by lazy { getView(R.id.card_view) }
    val cardFrost: ImageView by lazy { getView(R.id.card_frost) }
    val split: View by lazy { getView(R.id.split) }
    val image: ImageView by lazy { getView(R.id.image) }
    val layout: FrameLayout by lazy { getView(R.id.layout) }
}

/*
 * Binds each member help entry's title into a row's title view; every list item must be a
 * MemberHelpDataModel.DataBean, or the cast in convert throws.
 */
package com.Belnofen.WoodenLetter.ui.member

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.MemberHelpDataModel
import app.adapter2.ItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemberHelpAdapter(layoutResId: Int, data: List<*>?) :
    ItemAdapter(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val entry = item as MemberHelpDataModel.DataBean
        holder.setText(R.id.title, entry.title)
    }
}

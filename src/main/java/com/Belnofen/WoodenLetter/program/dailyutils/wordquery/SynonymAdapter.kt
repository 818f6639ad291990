package com.Belnofen.WoodenLetter.program.dailyutils.wordquery

import app.adapter2.ItemAdapter
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SynonymAdapter(layoutResId: Int, data: MutableList<SynonymDataModel.DataDTO>?) :
    ItemAdapter(layoutResId, data) {

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully-initialized helper.
     * @param item The item that needs to be displayed.
     */
    override fun convert(
        holder: BaseViewHolder, item: Any
    ) {
        item as SynonymDataModel.DataDTO
        // Only the words field is shown, so the row layout must contain a view with id text.
        holder.setText(R.id.text, item.words)
    }
}

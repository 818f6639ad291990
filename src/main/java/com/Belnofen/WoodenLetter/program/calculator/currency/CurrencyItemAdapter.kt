/*
 * Fills each list row of the given layout from a CurrencyItem, writing its name, flag and code
 * into the row's text views.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import com.chad.library.adapter.base.BaseQuickAdapter
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CurrencyItemAdapter(layoutResId: Int, data: MutableList<CurrencyItem>?) :
    BaseQuickAdapter<CurrencyItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Called for each visible row; all three fields are rewritten, so a recycled row keeps nothing
     * from its previous item.
     */
    override fun convert(holder: BaseViewHolder, item: CurrencyItem) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.flag, item.flag)
        holder.setText(R.id.code, item.code)
    }
}

/*
 * Binds each StitchSize item into a checkable row: its height field is written to the name view
 * and its width field is set as the icon resource. The casts throw for any other holder or item
 * type.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import com.Belnofen.WoodenLetter.R
import adapter.choice.BaseChoiceAdapter
import adapter.choice.CheckableViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StitchItemAdapter(layoutResId: Int) : BaseChoiceAdapter(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val checkableViewHolder = holder as CheckableViewHolder
        val data = item as StitchSize
        checkableViewHolder.setText(R.id.name, data.height)
        checkableViewHolder.setImageResource(R.id.icon, data.width)
    }
}

/*
 * Binds each string item into a row that shows its name and a visible radio button, checked only
 * for the row at selectedPosition.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.view.View
import android.widget.RadioButton
import app.adapter2.ItemAdapter
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClockStyleAdapter(layoutResId: Int, data: List<*>?) : ItemAdapter(layoutResId, data) {
    /**
     * This is read at bind time, so rows already bound keep their old check state until they are
     * bound again.
     */
    var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: Any) {
        val str = item as String
        helper.setText(R.id.name, str)
        val radioButton = helper.getView<RadioButton>(R.id.check_view)
        radioButton.visibility = View.VISIBLE
        radioButton.isChecked = selectedPosition == helper.layoutPosition
    }
}

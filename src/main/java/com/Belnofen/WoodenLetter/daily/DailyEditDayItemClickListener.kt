/*
 * Turns a tap on a dialog list row into a new day-edit state and hands it to the view model.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

class DailyEditDayItemClickListener(
    private val dialog: DailyEditDayDialog,
    private val listView: ListView
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val viewModel = dialog.model
        val checked = listView.isItemChecked(position)
        var state = viewModel.state.value!!
        val rows = state.rows
        // The ListView has already toggled the check. The row is copied only when editable, in
        // range and actually changed, which also clears the notice; otherwise the unchanged state
        // is still passed to updateDayEdit.
        if (state.isEditable && position in rows.indices && rows[position].done != checked) {
            state = state.copy(
                rows = rows.mapIndexed { index, row ->
                    if (index == position) row.copy(done = checked) else row
                },
                notice = null
            )
        }
        viewModel.updateDayEdit(state)
    }
}

/*
 * Handles choices in item dialogs. In mode 0, button 0 edits the item, and any other button opens
 * a confirmation dialog titled with dd_delete_title. That dialog's positive button reuses this
 * class in mode 1, which passes the item to the view model's handleItemAction.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.DialogInterface
import com.Belnofen.WoodenLetter.R

class ItemActionClickListener(
    val activity: DailyItemsActivity,
    val item: DailyItem,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (mode) {
            0 -> if (which == 0) {
                if (item.kind == "task") {
                    // Tasks are edited in a dialog, and other kinds open a separate editor
                    // activity.
                    DailyViewHelper.showCreateTaskDialog(activity, item.id)
                } else activity.startActivity(
                    DailyViewHelper.createEditorIntent(activity, item.kind, item.id)
                )
            } else DialogHelper.AlertDialogBuilder(activity, 0).apply {
                setTitle(R.string.dd_delete_title)
                setNegativeButton(R.string.dd_cancel, null)
                setPositiveButton(
                    R.string.dd_delete,
                    ItemActionClickListener(activity, item, 1)
                )
                show()
            }
            else -> {
                activity.vm.handleItemAction(item, true, activity.currentDate())
            }
        }
    }
}

/*
 * Routes clicks on the bookkeeping edit screen by the integer action fixed when the handler is
 * built. Exit, delete confirmation, keypad hiding, date picking and category picking each call
 * into the activity or open a dialog, and every other action code saves the model.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import java.util.Calendar

/**
 * Click handler for the bookkeeping edit screen's buttons, selected by [action].
 */
class BookkeepingEditClickHandler(
    private val activity: BookkeepingEditActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, because the branch depends only on action, so each instance
     * serves one button role.
     */
    override fun onClick(v: View?) {
        when (action) {
            ACTION_EXIT -> activity.confirmExit()
            ACTION_DELETE_CONFIRM -> {
                val dialog = AppDialogBuilder(activity)
                dialog.setMessage(R.string.bk_confirm_delete)
                // Nothing is deleted here: the confirm button passes the activity to
                // BookkeepingEditClickListener with code 2.
                dialog.setPositiveButton(R.string.bk_delete, BookkeepingEditClickListener(activity, 2))
                dialog.setNegativeButton(R.string.label_cancel, null)
                dialog.show()
            }
            ACTION_HIDE_KEYBOARD -> activity.keyboard.hideKeypad()
            ACTION_PICK_DATE -> {
                // The keypad is closed before the picker dialog opens.
                activity.keyboard.hideKeypad()
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = activity.model.timestamp
                }
                // Calendar.MONTH is zero-based, so the +1 gives the picker a 1-based month, e.g.
                // March is 2 in the calendar and is passed as 3.
                BookkeepingDatePickerDialog(
                    activity, activity.getString(R.string.bk_date),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    BookkeepingDateSetter(calendar, activity, 1)
                ).show()
            }
            ACTION_SELECT_CATEGORY -> {
                // The keypad is hidden before the category dialog is shown.
                activity.keyboard.hideKeypad()
                CategorySelectDialog(
                    activity, activity.model.type, activity.model.category.id,
                    onSelectCallback = { EditActivityCallback(activity, 1).invoke(it) }
                ).show()
            }
            // Any other action saves the record.
            else -> activity.model.save()
        }
    }

    /**
     * Only codes 0 to 4 have their own branch, and any other value, such as 5, falls through to
     * save.
     */
    companion object {
        const val ACTION_EXIT = 0
        const val ACTION_DELETE_CONFIRM = 1
        const val ACTION_HIDE_KEYBOARD = 2
        const val ACTION_PICK_DATE = 3
        const val ACTION_SELECT_CATEGORY = 4
    }
}

/*
 * Runs one editor command on a DailyEditorActivity, chosen by the action code fixed at
 * construction, and works directly on the activity's state. The ready and busy flags gate the
 * commands that open dialogs or edit the body, and the history index drives stepping. Codes 5, 6,
 * 8 and 9 return a value, while the others return Unit.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.lifecycle.ViewModelProvider
import com.Belnofen.WoodenLetter.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DailyEditorMenuAction(
    val activity: DailyEditorActivity,
    val action: Int,
) : ObserverTypes.RetryEvent, blocks.ResultSupplier {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(): Any {
        when (action) {
            0 -> {
                if (!activity.ready || activity.busy) {
                    return Unit
                }
                // The current fontSizeIndex preselects a radio item, and DailyEditorDialogListener
                // with the same code 0 handles the chosen index.
                MaterialAlertDialogBuilder(activity, 0)
                    .setTitle(R.string.dd_font)
                    .setSingleChoiceItems(
                        arrayOf<CharSequence>(
                            activity.getString(R.string.dd_font_small),
                            activity.getString(R.string.dd_font_normal),
                            activity.getString(R.string.dd_font_large),
                        ),
                        activity.fontSizeIndex,
                        DailyEditorDialogListener(activity, 0),
                    )
                    .show()
                return Unit
            }
            1 -> {
                if (!activity.ready || activity.busy) {
                    return Unit
                }
                // selectionStart can be -1, so it is clamped to 0. The bullet goes at the start of
                // the cursor's line. For "ab\ncd" with the cursor at 4, lastIndexOf finds the
                // newline at 2 and inserts at 3. With no earlier newline the result is -1, so it
                // inserts at 0.
                val cursor = maxOf(0, activity.bodyInput.selectionStart)
                val text = activity.bodyInput.text.toString()
                val lineStart = if (cursor == 0) {
                    -1
                } else {
                    text.lastIndexOf('\n', cursor - 1)
                }
                activity.bodyInput.text!!.insert(lineStart + 1, activity.getString(R.string.dd_bullet))
                activity.bodyInput.requestFocus()
                // Moving the cursor right by the bullet length keeps it on the same character,
                // capped at the text length.
                activity.bodyInput.setSelection(
                    minOf(cursor + activity.getString(R.string.dd_bullet).length, activity.bodyInput.length()),
                )
                return Unit
            }
            2 -> {
                activity.restoreHistory(activity.history.selectedIndex - 1)
                return Unit
            }
            3 -> {
                activity.restoreHistory(activity.history.selectedIndex + 1)
                return Unit
            }
            4 -> {
                if (activity.isDestroyed) {
                    return Unit
                }
                // A destroyed activity is skipped. Before the editor is ready, only the secure
                // window flag is updated, not the whole UI.
                if (activity.ready) {
                    activity.refreshUi()
                } else {
                    activity.updateSecureFlag()
                }
                return Unit
            }
            5 -> {
                return NoteAccessGuard.isAllowed(activity.noteSkin)
            }
            6 -> {
                return activity.canLeaveEditing()
            }
            7 -> {
                // Nothing is recorded while a history entry is being restored, so a restore does
                // not push itself as a new entry.
                if (!activity.ready || activity.restoringHistory) {
                    return Unit
                }
                activity.pushHistory()
                activity.refreshUi()
                return Unit
            }
            8 -> {
                return ViewModelProvider(activity).get(DailyStateViewModel::class.java)
            }
            9 -> {
                return ViewModelProvider(activity).get(SelectionViewModel::class.java)
            }
            10 -> {
                activity.save()
                return Unit
            }
            else -> {
                if (!activity.ready || activity.busy) {
                    return Unit
                }
                // A picker with this tag may already be attached, for example one the fragment
                // manager restored. It is only rebound to the activity, not shown a second time.
                val existing = activity.supportFragmentManager.findFragmentByTag("daily-item-date") as? MaterialDatePicker<Long>
                if (existing != null) {
                    activity.bindDatePicker(existing)
                    return Unit
                }
                val selected = DailyDates.parseDate(activity.taskDate).timeInMillis
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.dd_item_choose_date)
                    .setSelection(selected)
                    .build()
                activity.bindDatePicker(picker)
                picker.show(activity.supportFragmentManager, "daily-item-date")
                return Unit
            }
        }
    }
}

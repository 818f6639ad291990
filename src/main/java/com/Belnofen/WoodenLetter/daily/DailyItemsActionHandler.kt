/*
 * Handles events for DailyItemsActivity through one callable. Its action code picks the branch,
 * and the payload is cast to that branch's type. The payload is a DailyItem for item taps and for
 * the edit/delete dialog, and a DailySnapshot2 for a new list. It is a nullable message resource
 * for failures, and a nullable pair of item and deleted flag for finished changes. Every branch
 * acts on the activity or its view model and returns Unit.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.widget.Toast
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ActivityClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

class DailyItemsActionHandler(
    val activity: DailyItemsActivity,
    val action: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(payload: Any?): Any {
        when (action) {
            0 -> {
                val item = payload as DailyItem
                // In pick mode only notes can be chosen. Otherwise a task goes to vm.toggleTask,
                // and a note opens its preview with its id as the extra.
                if (activity.pickMode != 0) {
                    if (item.kind != "note") {
                        Toast.makeText(activity, R.string.note_widget_pick_required, 0).show()
                    } else {
                        activity.pickNote(item.id)
                    }
                } else if (item.kind == "task") {
                    activity.vm.toggleTask(item, false, activity.getModeName())
                } else {
                    val intent = Intent(activity, DailyNotePreviewActivity::class.java).putExtra("id", item.id)
                    activity.startActivity(intent)
                }
                return Unit
            }
            1 -> {
                val item = payload as DailyItem
                // No edit or delete menu is offered in pick mode. ItemActionClickListener receives
                // this item and handles the chosen entry.
                if (activity.pickMode != 0) {
                    return Unit
                }
                MaterialAlertDialogBuilder(activity, 0)
                    .setTitle(DailyItemRules.previewTitle(item.title, item.body))
                    .setItems(
                        arrayOf(activity.getString(R.string.dd_edit), activity.getString(R.string.dd_delete)),
                        ItemActionClickListener(activity, item, 0),
                    )
                    .show()
                return Unit
            }
            2 -> {
                activity.refreshList()
                return Unit
            }
            3 -> {
                val snapshot = payload as DailySnapshot2
                // the view model must be initialised at this point
                activity.vm
                ThreadRevision.logEvent("items_submit_timeline", "${activity.getModeName()} count=${snapshot.items.size}", null)
                activity.refreshList()
                // In pick mode the empty view is shown when the snapshot holds no note to pick,
                // even if it has tasks, unless the activity is restoring.
                if (!activity.restoring && activity.pickMode != 0 && snapshot.items.none { it.kind == "note" }) {
                    activity.showEmpty()
                }
                return Unit
            }
            4 -> {
                val messageRes = payload as Int?
                if (messageRes == null) {
                    return Unit
                }
                // The message fills the empty text only when no snapshot has arrived and the list
                // shows nothing, so visible content is kept. The retry snackbar is shown either
                // way.
                if (activity.vm.snapshotState.value == null) {
                    val timeline = activity.timeline
                    if (timeline.adapter.itemCount == 0) {
                        timeline.emptyText.setText(messageRes)
                    }
                }
                val view = activity.rootView()
                val snackbar = Snackbar.make(view, view.resources.getText(messageRes), 0)
                snackbar.setAction(R.string.dd_retry, ActivityClickListener(18, activity))
                snackbar.show()
                return Unit
            }
            else -> {
                val result = payload as Pair<DailyItem, Boolean>?
                if (result == null) {
                    return Unit
                }
                // loadingState is cleared before any feedback. A deleted item gets an undo
                // snackbar that carries the whole pair. Otherwise the toast says done when
                // completed is set and restored to pending when it is null.
                activity.vm.loadingState.value = null
                if (result.second) {
                    val view = activity.rootView()
                    val snackbar = Snackbar.make(view, view.resources.getText(R.string.dd_deleted), 0)
                    snackbar.setAction(R.string.dd_undo, ClickDispatcher(activity, 11, result))
                    snackbar.show()
                    return Unit
                }
                Toast.makeText(
                    activity,
                    if (result.first.completed != null) R.string.dd_done else R.string.dd_restored_pending,
                    0,
                ).show()
                return Unit
            }
        }
    }
}

/*
 * Carries out the action picked from the long-press sheet on one favorite: it closes the sheet,
 * matches the chosen row's text against the delete and rename strings, and asks for confirmation
 * or a new remark. The confirmed change is applied through the adapter at the stored position, and
 * the activity's favorite list is then written back through CourierStorage in the activity's
 * lifecycleScope.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier

import adapters.DigitSource
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetDialogView
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import kotlinx.coroutines.launch

/** Handles the delete and rename actions offered on a long-pressed favorite. */
class CourierMenuListener(
    private val dialog: BottomSheetDialogView,
    private val activity: CourierFavoritesActivity,
    private val item: CourierItem?,
    private val adapter: CourierAdapter?,
    private val position: Int
) : DigitSource.Listener {
    override fun onClick(
        view: View,
        position: Int,
        name: String
    ) {
        // The sheet closes before any follow-up dialog opens, whichever row was chosen.
        dialog.dismiss()
        // Matching uses the localized text, so these strings must equal the ones placed in the
        // menu rows; any other name does nothing. The position parameter is the menu row's, while
        // this.position is the favorite's.
        if (name == activity.getString(R.string.text_delete)) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.message_hint)
                .setMessage(R.string.message_del_website)
                .setPositiveButton(android.R.string.ok) { dialogInterface, i ->
                    deleteCourier(
                        adapter, item, this.position, activity, dialogInterface, i
                    )
                }.show()
        } else if (name == activity.getString(R.string.text_rename)) {
            // The input starts with the current remark; item must be non-null here or the !!
            // throws.
            InputDialog(activity)
                .setTitleRes(R.string.text_rename)
                .setInputText(item!!.getRemark())
                .setHintRes(R.string.lyric_api)
                .setPositiveButton(R.string.text_ok) { remark ->
                    renameCourier(
                        item, adapter, this.position, activity, remark
                    )
                }.apply { setFullHeight() }.show()
        }
    }

    override fun onLongClick(
        view: View,
        position: Int,
        name: String
    ): Boolean {
        // Long presses on the menu rows are not handled.
        return false
    }

    companion object {
        private fun deleteCourier(
            adapter: CourierAdapter?,
            item: CourierItem?,
            position: Int,
            activity: CourierFavoritesActivity,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            // The item is removed by equality from the adapter's own list, then notifyItemRemoved
            // at the stored position lets the animator drop that row.
            adapter!!.getItems().remove(item)
            adapter.notifyItemRemoved(position)
            activity.lifecycleScope.launch {
                CourierStorage.saveCouriers(activity.favCourierList)
            }
        }

        private fun renameCourier(
            item: CourierItem,
            adapter: CourierAdapter?,
            position: Int,
            activity: CourierFavoritesActivity,
            remark: String?
        ) {
            // The remark changes on the item object itself, so saving favCourierList afterwards
            // stores the new remark when that list holds this same object.
            item.setRemark(remark)
            adapter!!.notifyItemChanged(position)
            activity.lifecycleScope.launch {
                CourierStorage.saveCouriers(activity.favCourierList)
            }
        }
    }
}

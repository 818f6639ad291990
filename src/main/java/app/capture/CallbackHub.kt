/*
 * Routes two kinds of click callbacks through three untyped slots, whose meaning depends on which
 * callback fires. A list item click reads them as a fragment, a text view and a choice dialog, and
 * stores the picked coordinate system. A popup menu click reads them as a dialog, a saved-filters
 * controller and an optional filter, then renames, updates or asks to delete that filter. The
 * slots must hold the matching types, or the casts throw at click time.
 */
package app.capture

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import app.adapter2.ItemAdapter

import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SavedRecordFilter

import listener.OnItemClickListener

import location.AddressQueryFragment

class CallbackHub(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : OnItemClickListener,
    PopupMenu.OnMenuItemClickListener {

    override fun onItemClick(adapter: ItemAdapter?, view: View?, index: Int) {
        when (kind) {
            else -> {
                // The when has only an else branch, so every kind takes this path.
                val settings = first as AddressQueryFragment
                val label = second as TextView
                val dialog = third as SingleChoiceDialog

                // index is used both as the stored preference and as a label position, so it must
                // be a valid index into coordinateSystems.
                settings.coordinatePref.set(index)
                label.text = settings.coordinateSystems[index]
                dialog.dismiss()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val popup = first as DialogInterface
        val controller = second as BookkeepingSavedFiltersController
        val filter = third as SavedRecordFilter?

        popup.dismiss()
        // Ids 0, 1 and 2 each pick one action; any other id does nothing, yet true is still
        // returned, consuming the click.
        when (item.itemId) {
            0 -> {
                controller.showNameSheet(filter)
            }

            1 -> {
                // Update and delete need a non-null filter, since the !! throws otherwise.
                controller.confirmUpdate(filter!!)
            }

            2 -> {
                val activity = controller.activity
                // Any open confirm dialog is closed first, and the new one is kept below so the
                // next call can close it.
                controller.confirmDialog?.dismiss()
                val builder = AppDialogBuilder(activity)
                builder.setTitle(R.string.bk_filter_delete)
                val message = activity.getString(
                    R.string.bk_filter_delete_message,
                    filter!!.name
                )
                builder.setMessage(message)
                builder.setNegativeButton(android.R.string.cancel, null)
                // Confirming hands the controller, the code 7 and the filter to
                // DialogClickListener, while cancel only closes the dialog.
                builder.setPositiveButton(
                    R.string.bk_filter_delete_confirm,
                    DialogClickListener(controller, 7, filter)
                )
                controller.confirmDialog = builder.show()
            }
        }
        return true
    }
}

/*
 * Connects a dialog's confirm click to the deleted-bills purge without any logic of its own. Every
 * reference is stored at construction and replayed on click, so the purge sees whatever
 * selectedNames, the lists and the Ref cells hold when the button is pressed, not when the
 * listener was built.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.jvm.internal.Ref

/**
 * Dialog button listener that hands all captured state to
 * DeletedBillsDialogCoroutine.purge, with the purge flag always true. The Ref.BooleanRef holders
 * are shared cells, so the callee can read and replace values the caller also sees.
 */
class BookkeepingConfirmListener(
    private val items: ArrayList<DeletedRecord>,
    private val refDate: Ref.BooleanRef,
    private val adapter: CategoryRecyclerView,
    private val fragmentManager: FragmentActivity,
    private val positiveButton: MaterialButton,
    private val selectedNames: LinkedHashSet<String>,
    private val negativeButton: MaterialButton,
    private val refFlag: Ref.BooleanRef,
    private val checkBox: MaterialCheckBox,
    private val categoryList: ArrayList<DeletedRecord>,
    private val refTotal: Ref.BooleanRef,
    private val iconView: ImageView,
    private val dialog: BottomActionDialog,
    private val label: String,
    private val callback: () -> Unit,
    private val amountView: TextView,
    private val syncService: SyncSession?
) : DialogInterface.OnClickListener {

    /**
     * Both parameters are ignored, and the DialogInterface parameter shadows the dialog field,
     * which is why the call below passes this.dialog, the BottomActionDialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The argument order differs from the constructor order: items goes last, after the
        // constant true.
        DeletedBillsDialogCoroutine.purge(
            refDate, adapter, fragmentManager, positiveButton, selectedNames, negativeButton, refFlag, checkBox,
            categoryList, refTotal, iconView, this.dialog, label, callback, amountView, syncService, true, items
        )
    }
}

/*
 * Handles clicks on the deleted-records screen in one of two modes, fixed by which constructor
 * built the listener. Both modes gather the records from items whose uuid is in selectedIds,
 * keeping the order of items. Mode 0 hands them straight to DeletedBillsDialogCoroutine.purge.
 * Mode 1 shows a confirmation dialog whose delete button passes them to
 * BookkeepingConfirmListener. The Ref.BooleanRef fields are boxes shared with the code that built
 * the listener, so flags set on either side are seen by both.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import dialog.AlertDialogBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.jvm.internal.Ref

// Mode 0 refreshes the deleted-records view, mode 1 asks before purging the selected records
class SelectionClickListener2 : View.OnClickListener {
    /**
     * Set only by the chosen constructor; onClick branches on it.
     */
    val mode: Int
    val items: ArrayList<DeletedRecord>
    val selectedIds: LinkedHashSet<String>
    /**
     * Mode 1 reads this to ignore clicks while an operation runs. The same box is passed on to the
     * purge and confirm code.
     */
    val isBusy: Ref.BooleanRef
    val adapter: CategoryRecyclerView
    val fragment: FragmentActivity
    val selectAllButton: MaterialButton
    val deleteButton: MaterialButton
    val allSelected: Ref.BooleanRef
    val selectAllCheckBox: MaterialCheckBox
    val pendingFlag: Ref.BooleanRef
    val icon: ImageView
    val dialog: BottomActionDialog
    val label: String
    val onFinish: () -> Unit
    val summaryView: TextView
    val session: SyncSession?

    constructor(
        items: ArrayList<DeletedRecord>,
        selectedIds: LinkedHashSet<String>,
        isBusy: Ref.BooleanRef,
        adapter: CategoryRecyclerView,
        fragment: FragmentActivity,
        selectAllButton: MaterialButton,
        deleteButton: MaterialButton,
        allSelected: Ref.BooleanRef,
        selectAllCheckBox: MaterialCheckBox,
        pendingFlag: Ref.BooleanRef,
        icon: ImageView,
        dialog: BottomActionDialog,
        label: String,
        onFinish: () -> Unit,
        summaryView: TextView,
        session: SyncSession?
    ) {
        // This constructor, which takes items first, always gives mode 0.
        mode = 0
        this.items = items
        this.selectedIds = selectedIds
        this.isBusy = isBusy
        this.adapter = adapter
        this.fragment = fragment
        this.selectAllButton = selectAllButton
        this.deleteButton = deleteButton
        this.allSelected = allSelected
        this.selectAllCheckBox = selectAllCheckBox
        this.pendingFlag = pendingFlag
        this.icon = icon
        this.dialog = dialog
        this.label = label
        this.onFinish = onFinish
        this.summaryView = summaryView
        this.session = session
    }

    constructor(
        isBusy: Ref.BooleanRef,
        selectedIds: LinkedHashSet<String>,
        items: ArrayList<DeletedRecord>,
        fragment: FragmentActivity,
        session: SyncSession?,
        adapter: CategoryRecyclerView,
        selectAllButton: MaterialButton,
        deleteButton: MaterialButton,
        allSelected: Ref.BooleanRef,
        selectAllCheckBox: MaterialCheckBox,
        pendingFlag: Ref.BooleanRef,
        icon: ImageView,
        dialog: BottomActionDialog,
        label: String,
        onFinish: () -> Unit,
        summaryView: TextView
    ) {
        // This constructor, which takes isBusy first and session fifth, always gives mode 1. It
        // fills the same fields as the mode 0 constructor.
        mode = 1
        this.isBusy = isBusy
        this.selectedIds = selectedIds
        this.items = items
        this.fragment = fragment
        this.session = session
        this.adapter = adapter
        this.selectAllButton = selectAllButton
        this.deleteButton = deleteButton
        this.allSelected = allSelected
        this.selectAllCheckBox = selectAllCheckBox
        this.pendingFlag = pendingFlag
        this.icon = icon
        this.dialog = dialog
        this.label = label
        this.onFinish = onFinish
        this.summaryView = summaryView
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
        // Filtering items instead of selectedIds keeps list order and drops ids with no matching
        // record. For example, ids {a, b, c} with items holding only a and c give two targets.
        val selectedRecords = arrayListOf<DeletedRecord>()
        val selectedIds = selectedIds
        items.forEach { record ->
            if (selectedIds.contains(record.uuid)) selectedRecords.add(record)
        }
        // The views, shared flags and filtered targets go to purge with compact set to false. This
        // mode asks for no confirmation first.
        DeletedBillsDialogCoroutine.purge(
            isBusy,
            adapter,
            fragment,
            selectAllButton,
            selectedIds,
            deleteButton,
            allSelected,
            selectAllCheckBox,
            items,
            pendingFlag,
            icon,
            dialog,
            label,
            onFinish,
            summaryView,
            session,
            compact = false,
            targets = selectedRecords
        )
            }
            1 -> {
        // A click while busy, or with nothing selected, does nothing.
        if (isBusy.element || selectedIds.isEmpty()) return

        val selectedRecords = arrayListOf<DeletedRecord>()
        items.forEach { record ->
            if (selectedIds.contains(record.uuid)) selectedRecords.add(record)
        }
        val builder = AlertDialogBuilder(fragment, 0)
        builder.setTitle(R.string.bookkeeping_deleted_purge_title)
        // The message uses the local text when session is null and the cloud text otherwise. It is
        // formatted with the number of matched records, for example 3.
        builder.params.message = fragment.getString(
            if (session == null) R.string.bookkeeping_deleted_purge_confirm_local
            else R.string.bookkeeping_deleted_purge_confirm_cloud,
            selectedRecords.size
        )
        builder.setNegativeButton(android.R.string.cancel, null)
        // The listener receives the list built at this click, together with the shared selection
        // state, flags and views it needs to finish the purge.
        builder.setPositiveButton(
            R.string.delete,
            BookkeepingConfirmListener(
                selectedRecords,
                isBusy,
                adapter,
                fragment,
                selectAllButton,
                selectedIds,
                deleteButton,
                allSelected,
                selectAllCheckBox,
                items,
                pendingFlag,
                icon,
                dialog,
                label,
                onFinish,
                summaryView,
                session
            )
        )
        // Nothing is deleted until the positive button is pressed.
        builder.show()
            }
        }
    }
}

/*
 * Reacts to the select-all checkbox of a deleted-records list. When neither lock flag is set,
 * checking fills the shared selected-id set with every item's uuid and unchecking empties it. Then
 * DeletedBillsDialogCoroutine.updateButtons restyles the buttons, checkbox and icon from that set,
 * and the list is redrawn. The lock refs and the id set are shared with that update, and any
 * change that arrives while either lock is set is ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.CompoundButton
import android.widget.ImageView
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.jvm.internal.Ref
import java.util.LinkedHashSet

class CategoryCheckedListener(
    private val checkboxLockA: Ref.BooleanRef,
    private val checkboxLockB: Ref.BooleanRef,
    private val selectedIds: LinkedHashSet<String>,
    private val categoryItems: ArrayList<DeletedRecord>,
    private val recyclerView: CategoryRecyclerView,
    private val allButton: MaterialButton,
    private val fragmentManager: androidx.fragment.app.FragmentActivity,
    private val otherButton: MaterialButton,
    private val lockRef: Ref.BooleanRef,
    private val checkBox: MaterialCheckBox,
    private val imageView: ImageView,
    private val dialogHolder: BottomActionDialog
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (checkboxLockA.element) return
        if (checkboxLockB.element) return
        // Clearing first makes the result depend only on isChecked: checked selects exactly the
        // current items, unchecked leaves nothing.
        selectedIds.clear()
        if (isChecked) selectedIds.addAll(categoryItems.map { it.uuid })
        DeletedBillsDialogCoroutine.updateButtons(
            allButton, fragmentManager,
            selectedIds, otherButton, checkboxLockB, lockRef,
            checkBox, categoryItems, checkboxLockA, imageView, dialogHolder
        )
        // The whole list is rebound because every row's selection may have changed at once.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

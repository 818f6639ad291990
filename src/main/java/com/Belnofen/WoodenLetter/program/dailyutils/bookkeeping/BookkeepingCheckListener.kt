/*
 * Keeps a shared set of selected record ids in step with one checkbox in the deleted-bills list,
 * then refreshes that row and the dialog controls. On each check change the record's uuid is added
 * to or removed from selectedNames, and the same set is then read by
 * DeletedBillsDialogCoroutine.updateButtons.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.CompoundButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.jvm.internal.Ref

class BookkeepingCheckListener(
    private val selectedNames: LinkedHashSet<String>,
    private val itemData: DeletedRecord,
    private val adapter: BookkeepingItemViewHolder,
    private val checkBox: MaterialCheckBox,
    private val position: Int,
    private val fragmentManager: FragmentActivity,
    private val confirmButton: MaterialButton,
    private val cancelButton: MaterialButton,
    private val refDate: Ref.BooleanRef,
    private val refCategory: Ref.BooleanRef,
    private val allCheckBox: MaterialCheckBox,
    private val items: ArrayList<DeletedRecord>,
    private val refTotal: Ref.BooleanRef,
    private val iconView: ImageView,
    private val dialog: BottomActionDialog
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val deleteName = itemData.uuid
        // The set is keyed by uuid, so adding an id already present or removing one that is absent
        // leaves it unchanged.
        if (isChecked) selectedNames.add(deleteName) else selectedNames.remove(deleteName)
        // The set is updated before these two calls, so both see the selection that includes this
        // click.
        BookkeepingSyncAdapter.applyCheckedBackground(adapter, checkBox, position, fragmentManager)
        DeletedBillsDialogCoroutine.updateButtons(confirmButton, fragmentManager, selectedNames, cancelButton, refDate, refCategory, allCheckBox, items, refTotal, iconView, dialog)
    }
}

/*
 * Turns a tap on a chip into one call to FvHomeActivity.onChipSelected, passing every captured
 * value plus the tapped view. The Ref holders are mutable boxes, so any change the handler makes
 * through them is seen by every other holder of the same box.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.view.View
import android.widget.EditText
import com.google.android.material.chip.ChipGroup
import kotlin.jvm.internal.Ref

class FunctionChipClickListener(
    val selectionRef: Ref.IntRef,
    val index: Int,
    val chipGroup: ChipGroup,
    val callback: Ref.ObjectRef<Any?>,
    val chips: List<Any?>,
    val option: FvHomeActivity.HomeActivityActions,
    val activity: FvHomeActivity,
    val inputField: EditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        FvHomeActivity.onChipSelected(selectionRef, index, chipGroup, callback, chips, option, activity, inputField, view)
    }
}

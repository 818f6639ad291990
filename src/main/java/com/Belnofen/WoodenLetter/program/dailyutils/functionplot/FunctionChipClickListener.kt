package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.view.View
import android.widget.EditText
import com.google.android.material.chip.ChipGroup
import kotlin.jvm.internal.o00oO0o_2
import kotlin.jvm.internal.o0ooOOo_2

class FunctionChipClickListener(
    val selectionRef: o00oO0o_2,
    val index: Int,
    val chipGroup: ChipGroup,
    val callback: o0ooOOo_2,
    val chips: List<Any?>,
    val option: FvHomeActivity.HomeActivityActions,
    val activity: FvHomeActivity,
    val inputField: EditText
) : View.OnClickListener {
    /**
     * All handling is delegated to the activity, passing the constructor values and the clicked
     * view.
     */
    override fun onClick(view: View) {
        FvHomeActivity.onChipSelected(selectionRef, index, chipGroup, callback, chips, option, activity, inputField, view)
    }
}

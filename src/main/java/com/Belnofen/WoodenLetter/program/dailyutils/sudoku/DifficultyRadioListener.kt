/*
 * Stores the checked radio button's id minus 100 in a shared IntRef, so id 102 yields 2.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class DifficultyRadioListener(
    val selection: Ref.IntRef,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, id: Int) {
        selection.element = id - 100
    }
}

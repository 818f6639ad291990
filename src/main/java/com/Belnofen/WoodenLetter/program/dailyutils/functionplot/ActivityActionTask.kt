/*
 * Holds one of two FvHomeActivity static calls, with its arguments, so that it can run later as a
 * CallbackHolder.ResultSupplier. Each constructor fixes the mode and stores its arguments in
 * shared untyped fields. invoke() then casts those fields back to the types that constructor took
 * and makes the matching call.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.view.View
import android.widget.EditText
import com.google.android.material.chip.ChipGroup

class ActivityActionTask : CallbackHolder.ResultSupplier {
    // Set by the constructor used; picks the call made in invoke()
    val mode: Int
    val view: View
    val first: Any
    val third: Any
    val second: Any
    /**
     * The type of this field depends on the constructor used: an IntRef in mode 1 and an
     * OptionsSelectFragment in mode 0.
     */
    val options: Any
    val input: EditText

    val activity: FvHomeActivity

    /**
     * Builds the chip-selection task, which handleChipSelection runs in invoke().
     */
    constructor(
        view: ChipGroup,
        first: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        third: List<*>,
        second: FvHomeActivity.HomeActivityActions,
        activity: FvHomeActivity,
        options: kotlin.jvm.internal.Ref.IntRef,
        input: EditText
    ) : super() {
        mode = 1
        this.view = view
        this.first = first
        this.third = third
        this.second = second
        this.activity = activity
        this.options = options
        this.input = input
    }

    constructor(
        activity: FvHomeActivity,
        input: EditText,
        view: EditText,
        first: EditText,
        second: kotlin.jvm.internal.Ref.BooleanRef,
        options: OptionsSelectFragment,
        third: EditText
    ) : super() {
        mode = 0
        this.activity = activity
        this.view = view
        this.first = first
        this.second = second
        this.third = third
        this.options = options
        this.input = input
    }

    /**
     * The casts hold only because each mode's fields were filled by its own constructor; any mode
     * other than 0 goes to handleChipSelection.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> FvHomeActivity.showAddEquationBottomSheet(
                activity,
                input,
                view as EditText,
                first as EditText,
                second as kotlin.jvm.internal.Ref.BooleanRef,
                options as OptionsSelectFragment,
                third as EditText
            )
            else -> FvHomeActivity.handleChipSelection(
                view as ChipGroup,
                first as kotlin.jvm.internal.Ref.ObjectRef<Any?>,
                third as List<*>,
                second as FvHomeActivity.HomeActivityActions,
                activity,
                options as kotlin.jvm.internal.Ref.IntRef,
                input
            )
        }
    }
}

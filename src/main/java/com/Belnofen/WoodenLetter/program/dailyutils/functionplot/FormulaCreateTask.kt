/*
 * Captures every argument of one formula creation so the work can be handed on as a Runnable. run
 * passes them unchanged, in the same order, to FvHomeActivity.createFormula.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import kotlin.jvm.internal.Ref
import android.widget.LinearLayout

class FormulaCreateTask(
    private val kind: Int,
    private val deferredName: String,
    private val expression: String,
    private val min: Double?,
    private val max: Double?,
    private val activity: FvHomeActivity,
    private val step: Double?,
    private val mode: Int,
    private val dialog: LinearLayout,
    private val targetRef: Ref.ObjectRef<Any?>,
    private val resultRef: Ref.ObjectRef<Any?>
) : Runnable {
    override fun run() {
        // Each call repeats the creation with the same captured values. The two Ref holders are
        // the caller's own objects, not copies, so the caller sees any change made to them.
        FvHomeActivity.createFormula(
            kind, deferredName, expression, min, max,
            activity, step, mode, dialog, targetRef, resultRef
        )
    }
}

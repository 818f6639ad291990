/*
 * Wraps one call to FvHomeActivity.addPlotRow in a Runnable, storing its arguments at construction
 * so the call can be run later.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import kotlin.jvm.internal.Ref
import android.widget.LinearLayout
import java.util.ArrayList

class PlotRefreshTask(
    val activity: FvHomeActivity,
    val mode: Int,
    val plotContainer: LinearLayout,
    val firstRef: Ref.ObjectRef<Any?>,
    val count: Int,
    val items: ArrayList<Any>,
    val secondRef: Ref.ObjectRef<Any?>
) : Runnable {

    /**
     * Both Ref holders are passed as the same objects, so addPlotRow works with their current
     * contents when run.
     */
    override fun run() = FvHomeActivity.addPlotRow(
        activity, mode, plotContainer, firstRef, count, items, secondRef
    )

}

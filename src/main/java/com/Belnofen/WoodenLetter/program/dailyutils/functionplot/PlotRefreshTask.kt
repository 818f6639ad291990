package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.widget.LinearLayout
import java.util.ArrayList
import kotlin.jvm.internal.o0ooOOo_2

/**
 * Holds the arguments at construction so the addPlotRow call can run later as a Runnable.
 */
class PlotRefreshTask(
    val activity: FvHomeActivity,
    val mode: Int,
    val plotContainer: LinearLayout,
    val firstRef: o0ooOOo_2,
    val count: Int,
    val items: ArrayList<Any>,
    val secondRef: o0ooOOo_2
) : Runnable {

    /**
     * Arguments keep addPlotRow's parameter order; every run repeats the identical call.
     */
    override fun run() = FvHomeActivity.addPlotRow(
        activity, mode, plotContainer, firstRef, count, items, secondRef
    )

}

/*
 * Routes one of three callbacks through a single Function3 object, chosen by type when it is
 * built. Type 0 sets the stats year and month and redraws the stats tab. Type 1 narrows the bill
 * filter to one day and switches to tab 2. Any other type shows a toast with a bead cell and its
 * color. The arguments arrive untyped and are cast, so the caller must pass Ints, a
 * PerlerBeadColor third for other types, and the matching activity class, or a ClassCastException
 * is thrown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.widget.Toast
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.EditTool
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColor

// type selects which callback this instance serves
class BookkeepingActionHandler(val activity: BaseActivity, val type: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (type) {
            0 -> {
                (activity as BookkeepingActivity).apply {
                    // Both fields are assigned before updateStatsTab is called.
                    statsYear = (p1 as Int)
                    statsMonth = (p2 as Int)
                    updateStatsTab()
                }
            }

            1 -> {
                (activity as BookkeepingActivity).apply {
                    val anchoredYear = (p1 as Int)
                    val anchoredMonth = (p2 as Int)
                    val anchoredDay = (p3 as Int)
                    // copy keeps every other filter field and replaces only year, month and day.
                    bills.applyFilter(
                        bills.filter.copy(
                            year = anchoredYear, month = anchoredMonth, day = anchoredDay
                        )
                    )
                    selectTab(2)
                }
            }

            else -> {
                (activity as PerlerBeadActivity).apply {
                    val x = (p1 as Int)
                    val y = (p2 as Int)
                    val color = p3 as PerlerBeadColor

                    // If canvasView is null, the safe call yields null, which is not NONE, so the
                    // toast is skipped as well.
                    if (canvasView?.currentEditTool != EditTool.NONE) {
                        return@apply
                    }

                    // Coordinates are shown one-based, so cell (0, 0) appears as (1, 1).
                    Toast.makeText(
                        this,
                        "位置 (${x + 1}, ${y + 1}) - 色号: ${color.code} (${color.name})",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

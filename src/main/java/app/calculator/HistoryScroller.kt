/*
 * When run, scrolls the host's displayHistoryScroll view fully to its bottom; the position passed
 * in does not change the scroll.
 */
package app.calculator

import android.view.View

class HistoryScroller(private val host: CalculatorFragment, private val position: Int) : Runnable {

    override fun run() {
        when (position) {
            0 -> {
                host.displayHistoryScroll.fullScroll(View.FOCUS_DOWN)
            }
            else -> {
                host.displayHistoryScroll.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}

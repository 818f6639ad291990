package com.Belnofen.WoodenLetter.daily

import android.view.View
import viewsync.ViewSizes

// kind selects which of the two layout reactions this instance performs.
internal class LayoutChangeListener(
    private val recyclerView: Any,
    private val kind: Int,
    private val layoutManager: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> {
                DailyLayoutHost.onLayoutChanged(recyclerView as DailyLayoutHost, layoutManager as kotlin.jvm.internal.Ref.IntRef)
            }

            else -> {
                // For any kind other than 0, both constructor arguments must be Views or these
                // casts throw.
                val view2 = recyclerView as View
                val overlay = layoutManager as View
                // Only a width or height change refits the overlay; a move at the same size is
                // skipped.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    ViewSizes.fitHeightToParent(view2, overlay)
                }
            }
        }
    }
}

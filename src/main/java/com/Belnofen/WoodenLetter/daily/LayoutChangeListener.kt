/*
 * Refits a view's height to its parent whenever a layout pass changes the observed view's size.
 * Both constructor values are typed Any and cast to View on each callback.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View

// kind selects which of the two layout reactions this instance performs.
internal class LayoutChangeListener(
    private val recyclerView: Any,
    private val kind: Int,
    private val layoutManager: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            else -> {
                val view2 = recyclerView as View
                val overlay = layoutManager as View
                // Only width and height are compared, so a pure move changes nothing: left 0→10
                // and right 100→110 keep the width at 100.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    app.camera.CommonUtils.fitHeightToParent(view2, overlay)
                }
            }
        }
    }
}

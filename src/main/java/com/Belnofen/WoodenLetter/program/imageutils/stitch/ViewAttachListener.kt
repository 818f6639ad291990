/*
 * Ties a coroutine Job to a view's window: attaching does nothing, and detaching cancels the job
 * whatever kind holds.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.view.View
import kotlinx.coroutines.Job

class ViewAttachListener(
    private val continuation: Job,
    private val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> continuation.cancel()
            else -> continuation.cancel()
        }
    }

}

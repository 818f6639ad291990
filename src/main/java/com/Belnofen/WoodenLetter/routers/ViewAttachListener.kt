/*
 * Bridges a view's attach and detach events to stored actions, with `kind` choosing the behaviour.
 * With kind 1, `target` and `callback` are (View, listener) functions run on attach and on detach.
 * With any other kind, detach removes the posted `target` runnable from the view, unregisters this
 * listener and then runs `callback`.
 */
package com.Belnofen.WoodenLetter.routers

import android.view.View
import app.colorpicker.DispatchRunnable
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable

class ViewAttachListener : View.OnAttachStateChangeListener {

    // Selects which of the listener behaviours below applies.
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var callback: Function<*>? = null

    constructor(runnable: Runnable, callback: () -> Unit, kind: Int) {
        this.kind = kind
        this.target = runnable
        this.callback = callback
    }

    /**
     * Sets kind 1 but leaves target and callback null, so both events do nothing until those
     * fields are assigned.
     */
    constructor() {
        this.kind = 1
    }

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            1 -> (target as ((View, ViewAttachListener) -> Unit)?)?.invoke(view, this)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            1 -> (callback as Function2<*, *, *>?)?.let {
                (it as (View, ViewAttachListener) -> Unit).invoke(
                    view,
                    this
                )
            }

            0 -> {
                view.removeCallbacks(target as ImageTaskRunnable)
                view.removeOnAttachStateChangeListener(this)
                (callback as DismissWindowAction).invoke()
            }

            else -> {
                view.removeCallbacks(target as DispatchRunnable)
                view.removeOnAttachStateChangeListener(this)
                (callback as DismissWindowAction).invoke()
            }
        }
    }
}

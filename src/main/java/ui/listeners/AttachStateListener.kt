package ui.listeners

import android.view.View
import com.Belnofen.WoodenLetter.daily.GlobalLayoutDispatcher
import com.Belnofen.WoodenLetter.ui.online.OnlineChipIconTarget
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.otaliastudios.zoom.OooOo_2
import widget.ScreenshotBindingBase

/**
 * Shared attach-state listener; [kind] selects how [target] reacts to attach and detach.
 */
class AttachStateListener(
    val kind: Int,
    val target: Any
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kinds 0, 1, 5 and 6 only react to detach.
            0 -> {
            }
            1 -> {
            }
            2 -> {
                // Kind 2 adds the dispatcher itself to this view's observer, and the detach branch
                // removes that same instance, so the two calls stay paired.
                val popupCallback = target as GlobalLayoutDispatcher
                view.viewTreeObserver.addOnGlobalLayoutListener(popupCallback)
            }
            3 -> {
                val popupCallback: OooOo_2 = target as OooOo_2
                view.viewTreeObserver.addOnGlobalLayoutListener(popupCallback.OooO0Oo)
            }
            4 -> {
                (target as OnlineChipIconTarget).let {
                    val animatable = it.snapshot()
                    // The animation restarts only when the snapshot reports it as active. A null
                    // snapshot leaves nothing to resume.
                    if (animatable != null && animatable.isActive) {
                        animatable.start()
                    }
                }
            }
            5 -> {
                return
            }

            6 -> {
                return
            }

            else -> {
                val accessibilityView = target as ScreenshotBindingBase
                val accessibilityListener = accessibilityView.touchListener
                val accessibilityManager = accessibilityView.touchManager
                // The listener is added only while the target is attached and both the listener
                // and the manager exist. Detach removes the same listener.
                if (accessibilityListener != null && accessibilityManager != null && accessibilityView.isAttachedToWindow) {
                    accessibilityManager.addTouchExplorationStateChangeListener(accessibilityListener)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                (target as ActionState).let {
                    val viewTreeObserver = it.viewTreeObserver
                    if (viewTreeObserver != null) {
                        // A ViewTreeObserver that is no longer alive throws when used. The stored
                        // observer is therefore replaced with the view's current one before the
                        // layout listener is removed.
                        if (!viewTreeObserver.isAlive) {
                            it.viewTreeObserver = view.viewTreeObserver
                        }
                        it.viewTreeObserver?.removeGlobalOnLayoutListener(it.globalLayoutListener)
                    }
                    // Kinds 0 and 1 unregister this listener after the first detach, so a later
                    // reattach gets no callback.
                    view.removeOnAttachStateChangeListener(this)
                    return
                }
            }
            1 -> {
                (target as ThemeColors).let {
                    val viewTreeObserver = it.viewTreeObserver
                    if (viewTreeObserver != null) {
                        if (!viewTreeObserver.isAlive) {
                            it.viewTreeObserver = view.viewTreeObserver
                        }
                        it.viewTreeObserver?.removeGlobalOnLayoutListener(it.globalLayoutListener)
                    }
                    view.removeOnAttachStateChangeListener(this)
                    return
                }
            }
            2 -> {
                (target as GlobalLayoutDispatcher).let { popupCallback ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(popupCallback)
                    return
                }
            }
            3 -> {
                (target as OooOo_2).let { matrixWrapper ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(matrixWrapper.OooO0Oo)
                    return
                }
            }
            4 -> {
                (target as OnlineChipIconTarget).let {
                    val animatable = it.snapshot()
                    if (animatable != null) {
                        // The flag is raised only for the duration of clear() and is lowered right
                        // after.
                        it.suppressing = true
                        animatable.clear()
                        it.suppressing = false
                    }
                }
            }
            5 -> {
                (target as HideBottomViewOnScrollBehavior<*>).let {
                    val listener = it.OoooO
                    if (listener != null) {
                        val manager = it.OoooO0O
                        if (manager != null) {
                            manager.removeTouchExplorationStateChangeListener(listener)
                            // The field is nulled only after a successful removal. If the manager
                            // is null, the field stays set.
                            it.OoooO = null
                            return
                        }
                    }
                }
            }
            6 -> {
                (target as HideViewOnScrollBehavior<*>).let {
                    val listener = it.Oooo0oo
                    if (listener != null) {
                        val manager = it.Oooo0oO
                        if (manager != null) {
                            manager.removeTouchExplorationStateChangeListener(listener)
                            it.Oooo0oo = null
                            return
                        }
                    }
                }
            }
            else -> {
                (target as ScreenshotBindingBase).let {
                    val listener = it.touchListener
                    if (listener != null) {
                        val manager = it.touchManager
                        if (manager != null) {
                            // Unlike kinds 5 and 6, the listener field is kept, so the attach
                            // branch can add it again on reattach.
                            manager.removeTouchExplorationStateChangeListener(listener)
                        }
                    }
                }
            }
        }
    }
}

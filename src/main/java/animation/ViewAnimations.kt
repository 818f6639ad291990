package animation

import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/** Animates the next layout change of this group with transition. */
fun ViewGroup.beginTransition(transition: Transition) = TransitionManager.beginDelayedTransition(this, transition)

/** Shows the view, fading it in. */
fun View.openWithAnimation() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).start()
}

/** Fades the view out, then hides it. */
fun View.closeWithAnimation() {
    animate().cancel()
    animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
}

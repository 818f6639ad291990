package animation

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Hides a view through a transition of its parent. */
object Animation {
    @JvmStatic
    fun hideViewAnimation(view: View, transition: Transition) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }
        view.visibility = View.GONE
    }
}

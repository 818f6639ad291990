package animation

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Shows a view through a transition of its parent (the name its caller uses). */
object ErrorLog {
    @JvmStatic
    fun startAnimation(view: View, transition: Transition) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }
        view.visibility = View.VISIBLE
    }
}

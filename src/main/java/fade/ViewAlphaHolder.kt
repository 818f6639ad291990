package fade

import android.animation.ValueAnimator
import android.view.View

/** A view and the animator that fades it; the animator's updates set the view's alpha. */
class ViewAlphaHolder(val view: View, val animator: ValueAnimator) {
    /** Stops the fade and puts the view back at the fade's first value. */
    fun reset() {
        animator.cancel()
        animator.setCurrentFraction(0f)
    }
}

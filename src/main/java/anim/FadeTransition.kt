package anim

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/** Makes room for an appearing view, then fades it in. */
class FadeTransition : TransitionSet() {
    init {
        ordering = ORDERING_SEQUENTIAL
        addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))
    }
}

package anim

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/** Fades a leaving view out, then lets the others close up the space it took. */
class CollapseTransition : TransitionSet() {
    init {
        ordering = ORDERING_SEQUENTIAL
        addTransition(Fade(Fade.OUT)).addTransition(ChangeBounds())
    }
}

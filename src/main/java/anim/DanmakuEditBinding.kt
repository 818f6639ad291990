package anim

import androidx.transition.AutoTransition

/** The transition of a card that is shown or hidden in place: it fades, and the others move. */
class DanmakuEditBinding : AutoTransition()

package transitions

import android.transition.AutoTransition

/** The transition of a content area whose cards appear and disappear: fade and move together. */
class DanmakuEditBinding : AutoTransition() {
    init {
        ordering = ORDERING_TOGETHER
    }
}

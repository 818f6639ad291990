package pairs

import android.view.View

/** A shared element of a scene transition: the view and its transition name. */
class SharedElementPair(view: View, name: String) : androidx.core.util.Pair<View, String>(view, name)

package insets

import android.view.View

/** Applies window insets to a view. */
interface ActionDispatcher {
    fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat
}

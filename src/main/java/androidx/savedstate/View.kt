/*
 * Top-level function wrapping the View extension that finds the view tree's
 * SavedStateRegistryOwner.
 */
package androidx.savedstate

import android.view.View

fun findViewTreeSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
    return view.findViewTreeSavedStateRegistryOwner()
}

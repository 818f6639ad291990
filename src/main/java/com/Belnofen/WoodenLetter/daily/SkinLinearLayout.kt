/*
 * A LinearLayout holding optional primary and secondary views, with a helper that disables a whole
 * view tree.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SkinLinearLayout(context: Context) : LinearLayout(context) {
    var primaryView: View? = null
    var secondaryView: View? = null

    companion object {
        /**
         * Disables the view and then, depth-first, every descendant; non-group views end the
         * recursion.
         */
        fun disableRecursively(view: View) {
            view.isEnabled = false
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    disableRecursively(view.getChildAt(index))
                }
            }
        }
    }
}

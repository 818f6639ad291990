/*
 * Pads a view by the system insets selected by its mask, lifting the bottom edge above the
 * keyboard when applyPadding is set.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class WindowPaddingListener(private val applyPadding: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(647)
        val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Bottom padding takes the taller of the bar and keyboard insets, so bars of 48 and a
        // keyboard of 300 give 300.
        if (applyPadding) v.setPadding(bars.left, bars.top, bars.right, max(bars.bottom, keyboard.bottom))
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

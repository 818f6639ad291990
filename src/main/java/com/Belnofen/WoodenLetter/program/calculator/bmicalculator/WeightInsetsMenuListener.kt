/*
 * Acts for the BMI fragment both as its window-insets handler and as the overview menu's click
 * handler. The insets handler sets padding and shows or hides the keypad according to whether the
 * type-8 inset is visible. The menu handler opens the metabolism screen.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Intent
import android.view.MenuItem
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import insets.ActionDispatcher
import insets.InsetsCompat
import listeners.MenuClickListener

class WeightInsetsMenuListener(
    private val fragment: BmiCalculatorFragment
) : ActionDispatcher, MenuClickListener {
    override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val windowInsetsCompat = insets.impl
        val source = windowInsetsCompat.getInsets(647)
        val i = source.bottom
        val source2 = windowInsetsCompat.getInsets(8)
        val i2 = source2.bottom
        val overview = fragment.overviewContent
        // Bottom padding is the larger of the two bottoms; for example, 48 and 0 give 48. It goes
        // on v only when there is no overview, and otherwise on the overview.
        v.setPadding(source.left, source.top, source.right, if (overview == null) Math.max(i, i2) else 0)

        overview?.setPadding(0, 0, 0, Math.max(i, i2))

        fragment.inputViews?.let { inputViews ->
            val textInputEditText = inputViews.noteInput

            val imeVisible = windowInsetsCompat.isVisible(8)

            val wasKeypadHidden = inputViews.keypadHidden

            inputViews.keypadHidden = imeVisible

            // keypadHidden holds the previous value of imeVisible, so onImeHidden runs only on the
            // change from visible to hidden. It also requires the note input to be attached and
            // focused.
            if (!imeVisible && textInputEditText.hasFocus() && textInputEditText.windowToken != null && wasKeypadHidden) {
                inputViews.onImeHidden()
            }

            inputViews.keypad.visibility = if (inputViews.state.hidesKeypad() || imeVisible) View.GONE else View.VISIBLE

            if (imeVisible && textInputEditText.hasFocus()) {
                // Posting defers the runnable until after the current layout pass.
                textInputEditText.post(BmiViewRunnable(inputViews, 0))
            }
        }

        // The insets are returned unconsumed.
        return insets
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.weight_open_metabolism) {
            val context = fragment.requireContext()
            fragment.startActivity(Intent(context, BmiMetabolismActivity::class.java))
            return true
        }
        return false
    }
}

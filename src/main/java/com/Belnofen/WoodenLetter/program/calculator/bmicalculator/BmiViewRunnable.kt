/*
 * A Runnable bound to a weight entry view. Action 0 asks the view's parents to scroll the whole
 * note input on screen. Any other action requests the soft keyboard for that same input.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

internal class BmiViewRunnable(
    private val host: WeightEntryView,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            // Scroll the note input fully into view
            0 -> {
                // The rectangle is in the input's own coordinates, running from its origin to its
                // full width and height. Passing false allows the scroll to animate instead of
                // jumping.
                host.noteInput.requestRectangleOnScreen(
                    Rect(
                        0, 0,
                        host.noteInput.width,
                        host.noteInput.height,
                    ),
                    false,
                )
            }

            else -> {
                val imm = host.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // SHOW_IMPLICIT marks this as a non-explicit request, so the system may choose not
                // to show the keyboard.
                imm.showSoftInput(host.noteInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

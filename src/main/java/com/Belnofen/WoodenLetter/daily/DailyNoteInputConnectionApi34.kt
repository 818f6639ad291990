/*
 * Adds the same gate to replaceText, which reaches the superclass only while allowed returns true
 * and otherwise returns false; the other gated calls come from DailyNoteInputConnectionApi33.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.inputmethod.InputConnection
import android.view.inputmethod.TextAttribute

@OooO0Oo.OooOOO0_2
class DailyNoteInputConnectionApi34(
    target: InputConnection,
    allowed: () -> Boolean,
) : DailyNoteInputConnectionApi33(target, allowed) {
    override fun replaceText(
        start: Int,
        end: Int,
        text: CharSequence,
        newCursorPosition: Int,
        textAttribute: TextAttribute?,
    ): Boolean = allowed.invoke() && super.replaceText(start, end, text, newCursorPosition, textAttribute)
}

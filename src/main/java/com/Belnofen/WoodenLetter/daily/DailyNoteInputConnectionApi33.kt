/*
 * Wraps an InputConnection so that commitText, setComposingRegion and setComposingText, in their
 * forms that take a TextAttribute, reach the superclass only while allowed returns true; otherwise
 * they return false without calling it.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.inputmethod.InputConnection
import android.view.inputmethod.TextAttribute

@OooO0Oo.OooOOO0_2
open class DailyNoteInputConnectionApi33(
    target: InputConnection,
    allowed: () -> Boolean,
) : DailyNoteInputConnectionApi25(target, allowed) {
    /**
     * The && short-circuits, so allowed is checked on each call and a false result skips the edit
     * entirely.
     */
    override fun commitText(text: CharSequence, newCursorPosition: Int, textAttribute: TextAttribute?): Boolean =
        allowed.invoke() && super.commitText(text, newCursorPosition, textAttribute)

    override fun setComposingRegion(start: Int, end: Int, textAttribute: TextAttribute?): Boolean =
        allowed.invoke() && super.setComposingRegion(start, end, textAttribute)

    override fun setComposingText(text: CharSequence, newCursorPosition: Int, textAttribute: TextAttribute?): Boolean =
        allowed.invoke() && super.setComposingText(text, newCursorPosition, textAttribute)
}

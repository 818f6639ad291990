/*
 * Wraps an InputConnection so each editing call from the input method reaches the target only
 * while allowed() returns true; a refused call returns false and the wrapped connection never sees
 * it, because && stops before super. allowed() is checked on every call, so a state change takes
 * effect at once. Methods not overridden, such as text reads, pass straight through. wrap picks
 * the subclass for the running SDK level; the Api24 and Api25 subclasses add gates for
 * deleteSurroundingTextInCodePoints and commitContent.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.annotation.Keep

/** Forwards input to [inner] only while [allowed] returns true. */
open class DailyNoteInputConnection(
    inner: InputConnection,
    val allowed: () -> Boolean
) : InputConnectionWrapper(inner, false) {
    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        return allowed() && super.commitText(text, newCursorPosition)
    }
    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        return allowed() && super.setComposingText(text, newCursorPosition)
    }
    override fun setComposingRegion(start: Int, end: Int): Boolean {
        return allowed() && super.setComposingRegion(start, end)
    }
    override fun performEditorAction(actionCode: Int): Boolean {
        return allowed() && super.performEditorAction(actionCode)
    }
    override fun performContextMenuAction(id: Int): Boolean {
        return allowed() && super.performContextMenuAction(id)
    }
    override fun sendKeyEvent(event: KeyEvent): Boolean {
        return allowed() && super.sendKeyEvent(event)
    }
    override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
        return allowed() && super.performPrivateCommand(action, data)
    }
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        return allowed() && super.deleteSurroundingText(beforeLength, afterLength)
    }

    companion object {
        @JvmStatic
        @Keep
        fun wrap(
            target: InputConnection,
            allowed: () -> Boolean
        ): InputConnection = when {
            Build.VERSION.SDK_INT >= 34 ->
                DailyNoteInputConnectionApi34(target, allowed)
            Build.VERSION.SDK_INT >= 33 ->
                DailyNoteInputConnectionApi33(target, allowed)
            Build.VERSION.SDK_INT >= 25 ->
                DailyNoteInputConnectionApi25(target, allowed)
            Build.VERSION.SDK_INT >= 24 ->
                DailyNoteInputConnectionApi24(target, allowed)
            else -> DailyNoteInputConnection(target, allowed)
        }
    }
}

/*
 * Runs one key action for the learning screen. Kind 0 opens the paste dialog for the key, and any
 * other kind edits the focused field as a math keypad. It returns UnitResult.INSTANCE in every
 * case.
 */
package app.learning

import blocks.ResultSupplier
import app.util.Outcome
import com.Belnofen.WoodenLetter.R

class KeypadKeyAction(
    private val activity: LearningActivity,
    private val key: String,
    private val kind: Int
) : ResultSupplier<Outcome.UnitResult> {
    override fun invoke(): Outcome.UnitResult {
        when (kind) {
            // ===== Paste =====
            0 -> activity.showPasteDialog(key)
            // ===== Custom math keypad: insert and backspace operate on the selection
            //               of the current focused cell (not fixed to the end) =====
            else -> {
                // With no focused field the key does nothing.
                val et = activity.currentEditText ?: return Outcome.UnitResult.INSTANCE
                // Negative selection indices become 0, and end is kept at least as large as start,
                // so the delete range below is never reversed.
                val start = et.selectionStart.coerceAtLeast(0)
                val end = et.selectionEnd.coerceAtLeast(start)
                when (key) {
                    activity.getStr(R.string.learn_next) -> activity.focusNextField()
                    "⌫" -> {
                        // A selection is removed as a whole; otherwise the single character before
                        // the cursor goes. For example, with the cursor at 3, index 2 is deleted;
                        // at 0, nothing is deleted.
                        if (end > start) {
                            et.text.delete(start, end)
                        } else if (start > 0) {
                            et.text.delete(start - 1, start)
                        }
                    }
                    "±" -> {
                        val txt = et.text.toString()
                        // Toggles a leading minus on the whole text, so "5" becomes "-5" and "-5"
                        // becomes "5", then puts the cursor at the end.
                        et.setText(if (txt.startsWith("-")) txt.drop(1) else "-$txt")
                        et.setSelection(et.length())
                    }
                    "−" -> activity.insertText("-")
                    else -> activity.insertText(key)
                }
            }
        }
        return Outcome.UnitResult.INSTANCE
    }
}

/*
 * A two-argument callback whose behaviour is chosen by index. With 0, both arguments must be Int
 * and the paper size is recomputed. With any other index, the arguments are touch coordinates: the
 * body is focused, the caret is placed at that point, and a caret update plus a posted
 * UiActionRunnable follow.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.UiActionRunnable

internal class DailyNoteEditorFocusAction2(
    private val controller: DailyNoteEditor2, private val index: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                // The casts throw if either argument is not an Int, even though the values are not
                // used.
                p1 as Int; p2 as Int; controller.updatePaperSize2()
            }
            else -> {
                val x = p1 as Float
                val y = p2 as Float
                val binding = controller.binding
                val body = binding.ddEditorBody
                // Short-circuiting means editing is requested only when the body is enabled, and
                // focus only when editing was granted.
                if (body.isEnabled && body.requestEditing() && body.requestFocus()) {
                    val text = body.text
                    // Place the caret at the touched position, clamped to the text
                    body.setSelection(
                        if (!text.isNullOrEmpty()) {
                            // The body's left and top are subtracted, treating the touch as being
                            // in parent coordinates. For example, x = 120 with left = 20 gives an
                            // offset lookup at 100.
                            body.getOffsetForPosition(x - body.left, y - body.top)
                                .coerceIn(0, body.length())
                        } else {
                            0
                        }
                    )
                    binding.root.requestCaretUpdate(true)
                    body.post(UiActionRunnable(body, 9, controller))
                }
            }
        }
    }
}

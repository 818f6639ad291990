/*
 * A no-argument callback chosen by index: 0 reapplies the text colours, 1 turns on input
 * suppression and drops any pending input or caret update on the root, and any other index
 * requests a caret update.
 */
package com.Belnofen.WoodenLetter.daily

internal class DailyNoteResetAction2(
    private val controller: DailyNoteEditor2, private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                controller.applyTextColors2()
            }
            1 -> {
                with(controller.binding.root) {
                    suppressInputUpdates = true
                    pendingInputUpdate = false
                    pendingCaretUpdate = false
                }
            }
            else -> {
                controller.binding.root.requestCaretUpdate(true)
            }
        }
    }
}

/*
 * Tracks keyboard (IME) inset animations for the page layout: while one runs, layoutPosted is
 * true; when it ends, a caret update is requested in input mode, and otherwise the pending flags
 * are dropped.
 */
package com.Belnofen.WoodenLetter.daily

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class InsetsAnimationCallback(
    private val layout: DailyNotePageLayout
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    override fun onEnd(
        animation: WindowInsetsAnimationCompat
    ) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            layout.layoutPosted = false
            if (layout.inputMode) {
                // Scrolling is skipped here; the caret is only refreshed once the keyboard has
                // settled.
                layout.requestCaretUpdate(scrollToCaret = false)
            } else {
                layout.pendingCaretUpdate = false
                layout.pendingInputUpdate = false
            }
        }
    }

    override fun onPrepare(
        animation: WindowInsetsAnimationCompat
    ) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            layout.layoutPosted = true
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        animations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Insets pass through unchanged.
        return insets
    }
}

/*
 * Adds the allowed() gate to deleteSurroundingTextInCodePoints, an API 24 call, so code-point
 * deletions are refused under the same condition as other edits.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.inputmethod.InputConnection
import androidx.annotation.Keep

@Keep
open class DailyNoteInputConnectionApi24(
    target: InputConnection,
    allowed: () -> Boolean
) : DailyNoteInputConnection(target, allowed) {
    override fun deleteSurroundingTextInCodePoints(
        beforeLength: Int,
        afterLength: Int
    ): Boolean = allowed.invoke() &&
        super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
}

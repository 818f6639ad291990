/*
 * Adds the allowed() gate to commitContent, an API 25 call, so rich content such as images from
 * the keyboard is refused whenever text edits are refused.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.annotation.Keep

@Keep
open class DailyNoteInputConnectionApi25(
    target: InputConnection,
    allowed: () -> Boolean
) : DailyNoteInputConnectionApi24(target, allowed) {
    override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?
    ): Boolean = allowed.invoke() &&
        super.commitContent(inputContentInfo, flags, opts)
}

package com.Belnofen.WoodenLetter.daily

import android.os.Build
import android.view.inputmethod.InputConnection
import androidx.annotation.Keep

@Keep
class DailyNoteInputConnection private constructor() {
    companion object {
        @JvmStatic
        @Keep
        fun wrap(
            target: InputConnection,
            allowed: () -> Boolean
        ): InputConnection = when {
            // Checked newest first so each device gets the deepest subclass its API level allows.
            // Each level gates the InputConnection methods introduced at it.
            Build.VERSION.SDK_INT >= 34 ->
                DailyNoteInputConnectionApi34(target, allowed)
            Build.VERSION.SDK_INT >= 33 ->
                DailyNoteInputConnectionApi33(target, allowed)
            Build.VERSION.SDK_INT >= 25 ->
                DailyNoteInputConnectionApi25(target, allowed)
            Build.VERSION.SDK_INT >= 24 ->
                DailyNoteInputConnectionApi24(target, allowed)
            else -> GatedInputConnection(target, allowed)
        }
    }
}

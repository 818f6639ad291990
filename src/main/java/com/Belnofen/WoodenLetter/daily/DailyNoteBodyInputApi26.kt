/*
 * Adds autofill to the gated paths. A value is applied only when requestEditing allows, and is
 * silently dropped otherwise.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.Keep

@Keep
open class DailyNoteBodyInputApi26 @JvmOverloads constructor(
    c: Context,
    set: AttributeSet?
) : DailyNoteBodyInput(c, set) {
    override fun autofill(value: AutofillValue) {
        if (requestEditing()) super.autofill(value)
    }
}

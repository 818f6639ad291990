package com.Belnofen.WoodenLetter.daily

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import kotlin.math.roundToInt

/**
 * Shows the skin name [nameRes] on [label]. A skin that may only be previewed ([locked]) gets a
 * lock icon after its name, drawn in the label's text colour.
 */
fun bindLockableLabel(label: TextView, nameRes: Int, locked: Boolean) {
    val name = label.context.getString(nameRes)
    if (!locked) {
        label.text = name
        return
    }
    val icon = label.context.getDrawable(R.drawable.ic_lock_black_24dp)!!.mutate()
    val size = label.textSize.roundToInt()
    val text = SpannableString("$name ")
    text.setSpan(TintedIconSpan(icon, size, size / 4), name.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    label.text = text
}

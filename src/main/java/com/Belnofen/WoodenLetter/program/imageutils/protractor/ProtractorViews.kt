package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.Belnofen.WoodenLetter.R

/** This many dp in pixels, rounded to the nearest pixel. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** The drawable resource tinted with [tint], sized to [sizeDp] dp square. */
fun Context.drawable(resId: Int, tint: Int, sizeDp: Int): Drawable? =
    ContextCompat.getDrawable(this, resId)?.mutate()?.apply {
        setTint(tint)
        setBounds(0, 0, dp(sizeDp), dp(sizeDp))
    }

/** A text view with the given text size (sp) and colour, bold or regular. */
fun textView(context: Context, sizeSp: Float, color: Int, bold: Boolean): TextView =
    TextView(context).apply {
        textSize = sizeSp
        setTextColor(color)
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

/** A solid rounded rectangle of [color] with corner radius [radius] px. */
fun rounded(color: Int, radius: Int): GradientDrawable = GradientDrawable().apply {
    setColor(color)
    cornerRadius = radius.toFloat()
}

/** The click handler that the history adapter hands to each card. */
typealias Function = (ProtractorHistoryEntry) -> Unit

/**
 * The helpers above under the names that HistoryView, ProtractorHistoryView and ProtractorAdapter
 * call, plus the empty-history hint that both history views show when there are no entries.
 */
object ProtractorViewKit {
    fun OooOOO(context: Context, value: Int): Int = context.dp(value)

    fun OooOOo(context: Context, resId: Int, tint: Int, sizeDp: Int): Drawable? = context.drawable(resId, tint, sizeDp)

    fun OooOOoo(context: Context, sizeSp: Float, color: Int, bold: Boolean): TextView = textView(context, sizeSp, color, bold)

    fun OooOoOO(color: Int, radius: Int): GradientDrawable = rounded(color, radius)

    /** A muted picture icon above a muted line saying that no history is saved yet. */
    fun OooO0Oo(context: Context, palette: ProtractorPalette): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, context.dp(16), 0, context.dp(16))
        addView(ImageView(context).apply {
            setImageDrawable(context.drawable(R.drawable.ic_photo_size_select_actual_white_24dp, palette.muted, 36))
        })
        addView(textView(context, 14f, palette.muted, false).apply {
            setText(R.string.protractor_history_empty)
            gravity = Gravity.CENTER
            setPadding(0, context.dp(8), 0, 0)
        })
    }
}

package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat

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

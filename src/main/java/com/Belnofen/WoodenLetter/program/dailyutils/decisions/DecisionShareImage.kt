/*
 * Builds a shareable bitmap on a white background. The snapshot's result is drawn as a bold,
 * centred caption, with the given content view drawn directly beneath it. The call must run on the
 * main thread, and the content view must already be laid out.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import textutils.TextChecks

object DecisionShareImage {
    fun capture(content: View, snapshot: DecisionShareSnapshot): Bitmap {
        // Views are created and drawn here, so any other thread throws IllegalStateException.
        check(Looper.myLooper() == Looper.getMainLooper())
        // A view that is not laid out yet has zero size; that, or a blank result, throws
        // IllegalArgumentException.
        require(content.width > 0 && content.height > 0 && !TextChecks.isBlank(snapshot.result))

        val density = content.resources.displayMetrics.density
        // Converts dp to pixels and truncates; at density 2.75, dp(24) gives 66.
        fun dp(value: Int) = (value * density).toInt()

        val resultView = TextView(content.context).apply {
            text = snapshot.result
            textSize = 24f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(context.getColor(R.color.black))
            gravity = Gravity.CENTER
            setPadding(dp(24), dp(8), dp(24), dp(8))
            setLineSpacing(dp(3).toFloat(), 1f)
        }
        // Exact width matches the content, and an unspecified height lets the caption wrap onto as
        // many lines as it needs.
        resultView.measure(
            View.MeasureSpec.makeMeasureSpec(content.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        resultView.layout(0, 0, content.width, resultView.measuredHeight)

        // For example, a 150 px caption over 1200 px of content gives 1350 px.
        val height = resultView.measuredHeight + content.height
        // Caps each side at 7000 px; even 7000x7000 in ARGB_8888 is 196,000,000 bytes.
        require(content.width <= 7000 && height <= 7000) {
            "Share image exceeds supported dimensions"
        }
        return Bitmap.createBitmap(
            content.width,
            height,
            Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            val canvas = Canvas(bitmap)
            canvas.drawColor(content.context.getColor(R.color.white))
            resultView.draw(canvas)
            // Moves the origin below the caption so the content does not overlap it.
            canvas.translate(0f, resultView.measuredHeight.toFloat())
            content.draw(canvas)
        }
    }
}

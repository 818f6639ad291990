/*
 * Builds a horizontal, vertically centred row in code: a 15sp title kept in a field so its colour
 * can change later and, only when a badge text is given, a 10sp badge whose text and rounded
 * outline both use the primary colour passed in.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R

/**
 * A style option's title row: the title, then the optional badge in the primary colour. Only the
 * title's colour follows the selection (setTitleColor).
 */
@SuppressLint("ViewConstructor")
internal class ToolListStyleTitleLayout(
    context: Context,
    title: String,
    badge: String?,
    primaryColor: Int
) : LinearLayout(context) {
    /**
     * The title starts in R.color.title_color until setTitleColor replaces it.
     */
    private val titleView = TextView(context).apply {
        text = title
        textSize = 15f
        setTextColor(context.getColor(R.color.title_color))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView)
        if (badge != null) {
            val density = resources.displayMetrics.density
            addView(TextView(context).apply {
                text = badge
                textSize = 10f
                setTextColor(primaryColor)
                // Padding, corner radius, stroke width and margin are dp values times density; at
                // density 3, 6 dp becomes 18 px and 1 dp becomes 3 px.
                setPadding((6 * density).toInt(), (1 * density).toInt(), (6 * density).toInt(), (1 * density).toInt())
                background = GradientDrawable().apply {
                    cornerRadius = 8 * density
                    setStroke((1 * density).toInt(), primaryColor)
                }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = (6 * density).toInt()
            })
        }
    }

    /**
     * The badge keeps the primary colour, whatever colour is passed here.
     */
    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }
}

package com.Belnofen.WoodenLetter.daily

import OooO0o.OooOo_2
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import o00o000O.OooO0o_2

internal class SkinPickerDialog(
    private val context: DailyBaseActivity,
    private val style: NotePagePalette,
) : OooO0o_2(context, 0) {
    init {
        Oooo = GradientDrawable().apply {
            // A 24dp radius converted to pixels; density 2.0 gives 48px.
            cornerRadius = context.resources.displayMetrics.density * 24f
            setColor(style.background)
        }
    }

    override fun OooO00o(): OooOo_2 {
        val dialog = super.OooO00o()
        // Colors are applied on show, once the window's view tree exists.
        dialog.setOnShowListener {
            dialog.window?.decorView?.let { applyTextColors(style, it) }
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun applyTextColors(style: NotePagePalette, view: View) {
            if (view is TextView) {
                // States are matched in order: views that are not enabled get style.disabled, and
                // the empty set matches everything else with style.text.
                val colors = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(),
                    ),
                    intArrayOf(style.disabled, style.text),
                )
                view.setTextColor(colors)
            }
            if (view is ViewGroup) {
                // Recurses so every TextView below the decor view is colored, not only direct
                // children.
                repeat(view.childCount) { index ->
                    applyTextColors(style, view.getChildAt(index))
                }
            }
        }
    }
}

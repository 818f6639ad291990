/*
 * Builds a Material alert dialog themed from a NotePagePalette. The constructor gives the dialog a
 * rounded background in the palette's background color. create() adds a show listener that walks
 * the window's decor view tree and recolors every TextView it finds. Disabled text gets the
 * palette's disabled color, and text in every other state gets its text color.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class SkinPickerDialog(
    private val context: DailyBaseActivity,
    private val style: NotePagePalette,
) : MaterialAlertDialogBuilder(context, 0) {
    init {
        setBackground(GradientDrawable().apply {
            // The radius is 24dp converted to pixels, so at density 2.0 it is 48 px.
            cornerRadius = context.resources.displayMetrics.density * 24f
            setColor(style.background)
        })
    }

    override fun create(): AlertDialog {
        val dialog = super.create()
        dialog.setOnShowListener {
            // If the window or its decor view is null, nothing is recolored.
            dialog.window?.decorView?.let { applyTextColors(style, it) }
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun applyTextColors(style: NotePagePalette, view: View) {
            if (view is TextView) {
                // State lists match the first entry that fits. The first entry matches only when
                // state_enabled is absent, and the empty entry matches everything else.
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
                // The recursion reaches TextViews nested at any depth inside groups.
                repeat(view.childCount) { index ->
                    applyTextColors(style, view.getChildAt(index))
                }
            }
        }
    }
}

package com.Belnofen.WoodenLetter.daily

import android.graphics.drawable.GradientDrawable
import app.dispatch.DialogCallback
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

/**
 * The app dialog drawn in a note page's palette: a rounded background in the page colour, and text
 * and buttons in the palette's colours once the dialog shows.
 */
class PaletteDialogBuilder(
    private val activity: DailyBaseActivity,
    private val palette: NotePagePalette,
) : AppDialogBuilder(activity) {
    override fun show(): DialogCallback = super.show().also { dialog ->
        dialog.window?.setBackgroundDrawable(GradientDrawable().apply {
            cornerRadius = activity.resources.displayMetrics.density * 24f
            setColor(palette.background)
        })
        dialog.window?.decorView?.let { SkinPickerDialog.applyTextColors(palette, it) }
    }
}

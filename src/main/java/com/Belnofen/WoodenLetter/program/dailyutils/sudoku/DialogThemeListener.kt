/*
 * Recolors the dialog's two buttons and its content once it is shown, using the activity's theme
 * colors.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import androidx.core.graphics.ColorUtils
import android.content.DialogInterface
import android.content.res.ColorStateList
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog

class DialogThemeListener(
    private val dialog: BottomActionDialog,
    private val activity: SudokuActivity,
) : DialogInterface.OnShowListener
{
	override fun onShow(dialogInterface: DialogInterface?)
	{
		val positiveButton = dialog.getPositiveButton()
		// 白字与强调色对比度足够时用白字，否则用黑字
		positiveButton.setTextColor(if (ColorUtils.calculateContrast(-1, activity.accentColor()) >= 4.5) -1 else -16777216)
		positiveButton.setBackgroundTintList(ColorStateList.valueOf(activity.accentColor()))
		val negativeButton2 = dialog.negativeButton
		negativeButton2.setTextColor(activity.textColor())
		negativeButton2.setBackgroundTintList(ColorStateList.valueOf(activity.surfaceColor()))
		val contentView = dialog.contentView
		activity.applyThemeTint(contentView)
	}
}

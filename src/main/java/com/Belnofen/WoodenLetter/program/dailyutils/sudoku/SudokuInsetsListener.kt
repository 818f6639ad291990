/*
 * Sets the view's bottom padding to 16 dp plus the system-bar bottom inset and keeps its other
 * padding. It returns the insets unchanged, so later listeners still receive them.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class SudokuInsetsListener(
    private val activity: SudokuActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight,
                activity.dp(16) + insets.bottom)
        return windowInsets
    }
}

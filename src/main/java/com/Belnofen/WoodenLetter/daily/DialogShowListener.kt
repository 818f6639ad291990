/*
 * Styles a dialog once it appears, on one of two paths picked by mode. With mode 2 it clears the
 * background of the container's parent view and sets the window's navigation bar to the card
 * background colour. Any other mode replaces the positive button's click listener with a
 * ClickDispatcher. That tap then no longer dismisses the dialog automatically.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsControllerCompat
import colors.ColorMath
import com.Belnofen.WoodenLetter.R
import androidx.appcompat.app.AlertDialog as ShownDialog
import app.finance.FinancialCalculatorFragment
import sheet.ProtractorCallback

/**
 * Two dialogs share this listener. mode decides how callback, payload and extra are cast, so they
 * must match it or a ClassCastException is thrown.
 */
class DialogShowListener(
    private val callback: KeyEvent.Callback,
    private val payload: Any,
    private val extra: Any,
    private val mode: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (mode) {
            2 -> {
                val container = callback as LinearLayout
                val dialog = payload as ProtractorCallback
                val activity = extra as Activity
                (container.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
                // A null window skips the styling.
                dialog.window?.let { window ->
                    val navColor = activity.getColor(R.color.bk_card_bg)
                    // A luminance above 0.5 counts as a light bar, which asks for dark navigation
                    // icons so they stay visible.
                    val isLightBg = ColorMath.luminance(navColor) > 0.5
                    window.navigationBarColor = navColor
                    val iic = WindowInsetsControllerCompat(window, window.decorView)
                    iic.isAppearanceLightNavigationBars = isLightBg
                }
            }

            else -> {
                val dlg = callback as ShownDialog
                val input = payload as EditText
                val fragment = extra as FinancialCalculatorFragment
                // Buttons exist only after the dialog is shown, so this lookup belongs in onShow.
                dlg.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(ClickDispatcher(16, input, fragment, dlg))
            }
        }
    }
}

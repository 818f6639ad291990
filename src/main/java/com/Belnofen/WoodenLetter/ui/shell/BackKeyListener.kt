/*
 * Handles the back key for the pack editor's dialog, acting only when the key is released. It asks
 * LayoutMath for the root insets of the editor's outer view. If the soft keyboard is visible, it
 * hides the keyboard through the insets controller that matches the device's API level. Otherwise
 * it asks the owning fragment to show its discard dialog.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.KeyEvent

import androidx.core.view.SoftwareKeyboardControllerCompat as SoftKeyboardController
import viewutil.Api26InsetsController
import viewutil.Api30InsetsController
import viewutil.Api35InsetsController
import viewutil.LayoutMath
import viewutil.LegacyInsetsController

/**
 * 处理返回键抬起：软键盘可见时只收起键盘，否则交给 [PackEditorFragment.showDiscardDialog]。
 */
internal class BackKeyListener(
    private val owner: PackEditorFragment,
    private val dialog: Dialog
) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Other keys and the ACTION_DOWN half of a back press return false, so the dialog's
        // default handling still gets them.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        // A null result counts as keyboard hidden, so the press falls through to the discard
        // dialog.
        val appearanceController = LayoutMath.getRootInsets(owner.outer)
        // 类型 8 为输入法（软键盘）
        val keyboardVisible =
            appearanceController != null && appearanceController.impl.isVisible(8)
        if (keyboardVisible) {
            // The non-null assertion requires the dialog to already have a window, which holds
            // while it is receiving key events.
            val window = dialog.window!!
            val keyboardController = SoftKeyboardController(owner.outer)
            val sdk = Build.VERSION.SDK_INT
            (if (sdk >= 35) Api35InsetsController(window, keyboardController)
            else if (sdk >= 30) Api30InsetsController(window, keyboardController)
            else if (sdk >= 26) Api26InsetsController(window, keyboardController)
            else LegacyInsetsController(window, keyboardController)).hide(8)
            // Returning true consumes the release, so this press closes only the keyboard and not
            // the dialog.
            return true
        }
        owner.showDiscardDialog()
        return true
    }
}

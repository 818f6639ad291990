/*
 * Handles keys on the bill editor dialog. A released Back key hides the soft keyboard if it is
 * showing; otherwise it asks the editor to close through its own unsaved-changes handling. Every
 * other key, and the press-down of Back, returns false and is left unhandled.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class BillEditorKeyListener(
    val editor: BookkeepingBillEditor
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val sp = editor.dialogBuilder
        // Acting only on ACTION_UP means one Back press causes one action, not one on down and
        // another on up.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val root = sp.dialog.window?.decorView
            // Back first hides the keyboard if it is showing
            if (root != null &&
                ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            ) {
                WindowInsetsControllerCompat(sp.dialog.window!!, root).hide(
                    WindowInsetsCompat.Type.ime()
                )
            } else {
                editor.onCloseRequested()
            }
            true
        } else {
            false
        }
    }
}

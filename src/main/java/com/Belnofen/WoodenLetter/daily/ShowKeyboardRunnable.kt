/*
 * Runnable that shows the soft keyboard for one editor field. Kind 0 targets the title input and
 * any other kind the body input. In both cases it looks up the input method service by name and
 * sends a show request with flag 1.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class ShowKeyboardRunnable(val activity: DailyEditorActivity, val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val activity = this.activity
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val target: EditText = activity.titleInput
        // The flag 1 is InputMethodManager.SHOW_IMPLICIT, marking the request as not explicitly
        // asked for by the user.
        manager.showSoftInput(target, 1)
      }

      else -> {
        val activity = this.activity
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val target: AppCompatEditText = activity.bodyInput
        manager.showSoftInput(target, 1)
      }
    }
  }
}

package com.Belnofen.WoodenLetter.activitys.user

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * A dialog with one text field and an OK button, for editing a single account value. The OK
 * button can be disabled while the text is not acceptable; [listener] receives the text.
 */
class InputDialogFragment : DialogFragment() {
    var listener: ((String) -> Unit)? = null
    private var enabled = true
    private var titleRes = 0
    private lateinit var inputLayout: TextInputLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val editText = EditText(context)
        inputLayout = TextInputLayout(context).apply { addView(editText) }
        val padding = (24 * resources.displayMetrics.density).toInt()
        inputLayout.setPadding(padding, padding / 2, padding, 0)
        return AlertDialog.Builder(context)
            .setView(inputLayout)
            .apply { if (titleRes != 0) setTitle(titleRes) }
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke(editText.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        applyEnabled()
    }

    /** Enables or disables the OK button. */
    fun setEnabled(flag: Boolean) {
        enabled = flag
        applyEnabled()
    }

    fun getInputLayout(): TextInputLayout = inputLayout

    /** The string resource shown as the dialog's title (the account screen passes the edited value's message). */
    fun setPageIndex(titleRes: Int) {
        this.titleRes = titleRes
    }

    private fun applyEnabled() {
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
    }
}

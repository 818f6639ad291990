/*
 * Confirmation dialog for deleting one archived record. The fragment's own ArchivedRecordViewModel
 * gets its arguments through the saved-state handle. The positive button starts deleteRecord, and
 * each uiState change is drawn back into the dialog. The click listener is set in onStart because
 * AlertDialog creates its buttons only once shown. Replacing the default listener keeps the dialog
 * open while deleting, so it can show an error or a retry label.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class DeleteRecordDialogFragment : DialogFragment() {
    lateinit var model: ArchivedRecordViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AppDialogBuilder(requireActivity())
        builder.setTitle(R.string.dd_stats_delete_record_title)
        builder.setMessage(buildMessage())
        builder.setNegativeButton(R.string.dd_cancel, null)
        builder.setPositiveButton(R.string.dd_stats_delete_record_confirm, null)
        return builder.create()
    }

    /**
     * A missing date argument makes !! throw; a missing name is passed through as null.
     */
    fun buildMessage(): String {
        val name = requireArguments().getString("name")
        val formatter = WidgetFactory(requireContext())
        val date = requireArguments().getString("date")!!
        return getString(R.string.dd_stats_delete_record_message, name, formatter.formatDate(date, "yMMMMd"))
    }

    /**
     * Returns early until the dialog exists and is showing, so observer calls that arrive before
     * onStart do nothing.
     */
    fun updateDialog(state: ArchivedDeleteState) {
        val dialog = dialog as? AlertDialog ?: return
        if (!dialog.isShowing) return
        isCancelable = !state.busy
        dialog.setCanceledOnTouchOutside(!state.busy)
        // Any error adds its text after a blank line under the base message.
        val message = buildMessage() + state.error?.let { "\n\n" + getString(it) }.orEmpty()
        dialog.setMessage(message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            // A conflict error leaves the button disabled, while any other error lets the user
            // retry.
            isEnabled = !state.busy && !state.deleted && (state.error == null || state.error != R.string.dd_conflict)
            setText(if (state.error != null) R.string.dd_retry else R.string.dd_stats_delete_record_confirm)
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = !state.busy
        // Dismissing only while started and before state is saved avoids an IllegalStateException.
        // Otherwise the onResume call runs this again and dismisses then.
        if (state.deleted && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !parentFragmentManager.isStateSaved) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(ArchivedRecordViewModel::class.java)
        model.uiState.observe(this) { state -> updateDialog(state) }
    }

    override fun onResume() {
        super.onResume()
        updateDialog(model.uiState.value!!)
    }

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { model.deleteRecord() }
        updateDialog(model.uiState.value!!)
    }
}

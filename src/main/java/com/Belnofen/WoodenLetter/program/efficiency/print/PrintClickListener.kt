/*
 * One click listener class serves many buttons of the print screen, and the integer action given
 * at construction picks a branch in onClick. Most branches first check fragment.isHostAvailable(),
 * then either change fragment.printViewModel directly or build a dialog with AppDialogBuilder and
 * store it in fragment.dialog. Confirmation and choice dialogs pass their outcome to
 * PrintOptionClickListener2 with a code of their own: 0 for the reset dialog, 1 for the print
 * dialog and 2 for the fit choice. So the real work of those actions runs only after the user
 * confirms.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.app.Dialog
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

/**
 * The action code is fixed per instance, so each button needs its own listener. Any code not
 * matched below, including negative values, falls into the else branch and resets the view model.
 */
class PrintClickListener(
    val fragment: PrintToolsFragment,
    val action: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (action) {
            // Reset only asks for confirmation here; pressing OK hands code 0 to
            // PrintOptionClickListener2.
            0 -> if (fragment.isHostAvailable()) {
                val activity = fragment.requireActivity()
                val builder = AppDialogBuilder(activity)
                builder.setTitle(R.string.print_reset)
                builder.setMessage(R.string.print_reset_confirm)
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.setPositiveButton(android.R.string.ok, PrintOptionClickListener2(fragment, 0))
                // Keeping the shown dialog in fragment.dialog lets the print branch check whether
                // a dialog is already open.
                fragment.dialog = builder.show()
            }
            // Steps back one page from currentPage; for example, with page 3 current this requests
            // page 2.
            1 -> if (fragment.isHostAvailable()) fragment.printViewModel.setCurrentPage(fragment.printViewModel.currentPage - 1)
            2 -> if (fragment.isHostAvailable()) fragment.printViewModel.setCurrentPage(fragment.printViewModel.currentPage + 1)
            3 -> fragment.launchFolderPicker(false)
            4 -> if (fragment.isHostAvailable()) fragment.printViewModel.route("share")
            5 -> if (fragment.isHostAvailable()) {
                val dialog: Dialog? = fragment.dialog
                // The print confirmation opens only when no dialog is showing and canPrint agrees,
                // so repeated taps while a dialog is up do not stack a second one.
                if ((dialog == null || !dialog.isShowing) && fragment.canPrint()) {
                    val activity = fragment.requireActivity()
                    val builder = AppDialogBuilder(activity)
                    builder.setTitle(R.string.print_print_confirm)
                    builder.setMessage(R.string.print_print_body)
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.setPositiveButton(R.string.print_continue, PrintOptionClickListener2(fragment, 1))
                    fragment.dialog = builder.show()
                }
            }
            // Cancel stops the running job; retry lays the draft out again after a preview error.
            6 -> { fragment.printViewModel.cancelOperation(); fragment.renderUi() }
            7 -> if (fragment.isHostAvailable()) fragment.printViewModel.refreshPreview()
            // Paper, gap and size all open the same settings dialog, told apart by the string key.
            8 -> fragment.showSettingsDialog("paper")
            9 -> fragment.showSettingsDialog("gap")
            10 -> fragment.showSettingsDialog("size")
            11 -> if (fragment.isHostAvailable()) {
                val activity = fragment.requireActivity()
                val builder = AppDialogBuilder(activity)
                builder.setTitle(R.string.print_fit)
                // The preselected item mirrors draft.fill: index 1 when filling and 0 for contain,
                // matching the order of the two labels.
                builder.setSingleChoiceItems(arrayOf<CharSequence>(fragment.getString(R.string.print_contain), fragment.getString(R.string.print_fill)), if (fragment.printViewModel.draft.fill) 1 else 0, PrintOptionClickListener2(fragment, 2))
                builder.setNegativeButton(android.R.string.cancel, null)
                fragment.dialog = builder.show()
            }
            12 -> {
                val state = fragment.printViewModel
                // Index 0 is passed only when there is a selection and at least one image,
                // otherwise -1; the second argument is always -1 from this button.
                fragment.showImageSourceDialog(if (state.hasSelection() && state.draft.images.isNotEmpty()) 0 else -1, -1)
            }
            // Swaps the two images of the draft.
            13 -> if (fragment.isHostAvailable() && fragment.printViewModel.draft.images.size == 2) {
                val current = fragment.printViewModel
                val draft = current.draft
                // Reversing a two-item list swaps it, so [a, b] becomes [b, a]. The new draft is
                // built with copy and handed to updateDraft.
                val images = fragment.printViewModel.draft.images.reversed()
                current.updateDraft(draft.copy(images = images))
            }
            // With no images the tap goes straight to choosing a source; otherwise it acts on the
            // current selection.
            14 -> if (fragment.printViewModel.draft.images.isEmpty()) {
                fragment.showImageSourceDialog(-1, -1)
            } else {
                fragment.showImageActionDialog(fragment.printViewModel.currentSelection())
            }
            // Undo brings back the draft before the last change.
            15 -> if (fragment.isHostAvailable()) fragment.printViewModel.undo()
            else -> if (fragment.isHostAvailable()) fragment.printViewModel.reset()
        }
    }
}

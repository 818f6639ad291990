/*
 * Handles the OK button of the print screen's confirm dialogs by action: 0 empties the draft's
 * images and cuts, 1 marks the session finished, and any other value closes the screen.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.DialogInterface

class PrintDialogClickListener(
    val activity: PrintViewModel,
    val action: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> activity.model.pushDraft(
                activity.model.draft.copy(
                    images = emptyList(),
                    cuts = null,
                )
            )

            1 -> activity.model.markSessionFinished()
            else -> activity.finish()
        }
    }
}

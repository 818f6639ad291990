/*
 * Turns the PDF state's problems into one dialog row each, "name: message", and shows it with an
 * OK button that only closes it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import blocks.ResultSupplier
import androidx.appcompat.app.AlertDialog
import app.pdf.PdfState
import app.pdf.PdfToolActivity
import com.Belnofen.WoodenLetter.R

/** The PDF tool's details button (kind 7): lists each file that failed with its reason. */
class IndexedClickListener(private val screen: PdfToolActivity, private val kind: Int, private val state: PdfState) :
    ResultSupplier {
    override fun invoke(): Any? {
        // The shown dialog is kept in the screen's currentDialog; the null item listener gives the
        // rows no action of their own.
        screen.currentDialog = AlertDialog.Builder(screen)
            .setTitle(R.string.pdf_details)
            .setItems(state.problems.map { "${it.name}: ${it.message}" }.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        return Unit
    }
}

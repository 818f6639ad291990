/*
 * Handles dialog clicks in one of three ways, chosen by `kind`. Kind 0 resets the draft to a fresh
 * `PrintDraft` that keeps only its images. Kind 1 submits the current draft to Android's print
 * system. Any other kind sets the draft's `fill` flag from the clicked item and dismisses the
 * dialog. The print path gets a `PrintManager`, builds and renders a snapshot, wraps it in
 * `PdfPrintAdapter` and starts the job through `PrintJobSupplier`, releasing what it created at
 * each point where it can fail.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.Context
import android.content.DialogInterface
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import com.Belnofen.WoodenLetter.R
import app.pdf.layout.LayoutException as PrintLayoutException

class PrintOptionClickListener2(
    private val fragment: PrintToolsFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                // The draft is only touched while the host is available.
                if (fragment.isHostAvailable()) {
                    fragment.printViewModel.pushDraft(PrintDraft(images = fragment.printViewModel.draft.images))
                }
            }
            1 -> {
                if (fragment.isHostAvailable() && fragment.canPrint()) {
                    try {
                        val activity = fragment.requireActivity() as PrintViewModel
                        val appContext = activity.attachedContext
                        // A missing attached context or an unexpected service type both become
                        // null here and lead to the "unavailable" message.
                        val printManager = appContext?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
                        if (printManager == null) {
                            fragment.showPrintMessage(fragment.getString(R.string.print_system_unavailable))
                            return
                        }
                        val viewModel = fragment.printViewModel
                        // The snapshot is built once and then used for orientation, rendering and
                        // the adapter, so all three see the same draft.
                        val sessionId = viewModel.buildSnapshot()
                        val paper = sessionId.paper
                        // Landscape A4 is chosen only when the width is strictly greater than the
                        // height; a 297×210 paper goes landscape, while square paper stays
                        // portrait.
                        val mediaSize = if (paper.width > paper.height) {
                            PrintAttributes.MediaSize.ISO_A4.asLandscape()
                        } else {
                            PrintAttributes.MediaSize.ISO_A4.asPortrait()
                        }
                        val attributes = PrintAttributes.Builder()
                            .setMediaSize(mediaSize)
                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                            .build()
                        val jobName = fragment.getString(
                            if (fragment.printViewModel.isLongPaper()) R.string.tool_long_print else R.string.tool_a4_print
                        )
                        val printer = viewModel.getPrinter()
                        val paths = viewModel.renderSnapshot(sessionId)
                        // If the adapter cannot be built, the rendered paths are closed here
                        // before the error moves on to the outer handler.
                        val adapter = try {
                            PdfPrintAdapter(
                                "$jobName.pdf",
                                sessionId,
                                paths,
                                viewModel.createCalibrationPrompt(),
                                viewModel.getOutputDir(),
                                PageAction(fragment, 3),
                                printer
                            )
                        } catch (error: Throwable) {
                            paths.close()
                            throw error
                        }
                        // Layout errors get their own message; any other failure of the print system is reported as unavailable
                        val job = try {
                            val supplier = PrintJobSupplier(printer, printManager, jobName, adapter, attributes)
                            // A supplier that throws, or that returns null, still gets
                            // `adapter.onFinish()` called. A null result then falls through to the
                            // "unavailable" message below.
                            val result = try {
                                supplier.get()
                            } catch (error: Throwable) {
                                adapter.onFinish()
                                throw error
                            }
                            if (result == null) {
                                adapter.onFinish()
                            }
                            result as PrintJob?
                        } catch (error: PrintLayoutException) {
                            throw error
                        } catch (error: Exception) {
                            fragment.showPrintMessage(fragment.getString(R.string.print_system_unavailable))
                            return
                        }
                        if (job == null) {
                            fragment.showPrintMessage(fragment.getString(R.string.print_system_unavailable))
                            return
                        }
                        // Success only posts a confirmation message; the returned job is not kept.
                        viewModel.setMessage(fragment.getString(R.string.print_submitted))
                    } catch (error: Exception) {
                        fragment.showPrintMessage(fragment.printViewModel.toErrorMessage(error))
                    }
                }
            }
            else -> {
                if (fragment.isHostAvailable()) {
                    fragment.printViewModel.pushDraft(
                        fragment.printViewModel.draft.copy(fill = i == 1)
                    )
                }
                // The dialog is dismissed even when the host is unavailable and the draft is left
                // unchanged.
                di.dismiss()
            }
        }
    }
}

/*
 * Runnable with two modes, chosen by which constructor built it and stored as tag 0 or 1. Mode 0
 * lays out a PDF page for the print framework: it checks the job is still active, converts paper
 * size and minimum margins from mils, renders the adapter's document, and posts the result or a
 * captured failure to the adapter's handler as a PrintAdapterTask. Mode 1 passes its stored
 * dispatcher, job, handlers and request to PrintDispatcher.dispatch.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import app.error.CommonUtils;
import blocks.ActionHandler;
import handlers.ValueHandler;
import pdf.ColorSource;
import pdf.ErrorLog;
import app.pdf.layout.PrintRequest;

public final class PrintTask3 implements Runnable {
    public final int tag;
    /**
     * The fields are typed Object because the two constructors store different types in them. run
     * casts them back by tag, so any change to a constructor must match the casts in its branch.
     */
    public final Object printer;
    public final ErrorLog printJob;
    public final Object attributes;
    public final Object callback;
    public final Object secondAttributes;
    public final Object signal;

    public PrintTask3(PdfPrintAdapter printer, ErrorLog printJob, PrintAttributes attributes, PrintDocumentAdapter.LayoutResultCallback callback, PrintAttributes secondAttributes, CancellationSignal signal) {
        this.tag = 0;
        this.printer = printer;
        this.printJob = printJob;
        this.attributes = attributes;
        this.callback = callback;
        this.secondAttributes = secondAttributes;
        this.signal = signal;
    }

    /**
     * Here callback holds the PrintRequest and signal holds the failure handler, matching the
     * casts in the default branch.
     */
    public PrintTask3(PrintDispatcher printer, ErrorLog printJob, ValueHandler attributes, ActionHandler secondAttributes, PrintRequest callback, ActionHandler signal) {
        this.tag = 1;
        this.printer = printer;
        this.printJob = printJob;
        this.attributes = attributes;
        this.secondAttributes = secondAttributes;
        this.callback = callback;
        this.signal = signal;
    }

    @Override
    public final void run() {
        Object obj;
        switch (this.tag) {
            case 0:
                PdfPrintAdapter pdfPrintAdapter = (PdfPrintAdapter) this.printer;
                ColorSource pdfDocument = pdfPrintAdapter.getDocument();
                ErrorLog printJob = this.printJob;
                PrintAttributes attributes = (PrintAttributes) this.attributes;
                PrintDocumentAdapter.LayoutResultCallback callback = (PrintDocumentAdapter.LayoutResultCallback) this.callback;
                PrintAttributes secondAttributes = (PrintAttributes) this.secondAttributes;
                CancellationSignal signal = (CancellationSignal) this.signal;

                try {
                    // ensureActive runs before and after rendering. If it throws, the catch turns
                    // that into a failure posted like any other.
                    printJob.ensureActive();
                    // For example, a width of 8268 mils becomes 8268 × 0.0254 ≈ 210.0 mm before it
                    // reaches computePage.
                    PrintAttributes.MediaSize mediaSize = attributes.getMediaSize();
                    // A missing paper size ends up as a failure whose message is MISSING_PAPER,
                    // via the catch below.
                    if (mediaSize == null) {
                        throw new IllegalArgumentException("MISSING_PAPER");
                    }
                    PrintAttributes.Margins margins = attributes.getMinMargins();
                    // Missing minimum margins are treated as zero margins instead of causing a
                    // failure.
                    if (margins == null) {
                        margins = PrintAttributes.Margins.NO_MARGINS;
                    }
                    // Sizes come in mils (1/1000 inch) and are converted to millimetres
                    obj = pdfDocument.render(pdfDocument.layout.computePage(mediaSize.getWidthMils() * 0.0254d, mediaSize.getHeightMils() * 0.0254d, margins.getLeftMils() * 0.0254d, margins.getTopMils() * 0.0254d, margins.getRightMils() * 0.0254d, margins.getBottomMils() * 0.0254d), pdfPrintAdapter.getEnabled());

                    printJob.ensureActive();
                } catch (Throwable th) {
                    // Catching Throwable means every error, cancellation included, reaches the
                    // posted task as a failure object instead of escaping run.
                    obj = CommonUtils.createFailure(th);
                }
                // The result is handled on the adapter's handler thread. The job is cast to
                // PrintListItem, so mode 0 needs an ErrorLog of that subtype.
                pdfPrintAdapter.getHandler().post(new PrintAdapterTask(obj, (app.pdf.layout.PrintListItem) printJob, callback, pdfPrintAdapter, secondAttributes, attributes, signal));
                return;
            default:
                PrintDispatcher printer = (PrintDispatcher) this.printer;
                ValueHandler success = (ValueHandler) this.attributes;
                ActionHandler progress = (ActionHandler) this.secondAttributes;
                PrintRequest helper = (PrintRequest) this.callback;
                ActionHandler failure = (ActionHandler) this.signal;

                // dispatch is static and takes the dispatcher as its first argument.
                PrintDispatcher.dispatch(printer, this.printJob, success, progress, helper, failure);
                return;
        }
    }
}

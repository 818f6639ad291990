package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.print.PrintAttributes;
import android.print.PrintManager;

import app.pdf.layout.PrintRequest;

import java.util.function.Supplier;

/**
 * Each get() checks the request and submits a new job, returning the PrintJob from
 * PrintManager.print.
 */
public final class PrintJobSupplier implements Supplier {
    public final PrintRequest helper;
    public final PdfPrintAdapter adapter;
    public final PrintAttributes attributes;
    public final PrintManager printManager;
    public final String jobName;

    public PrintJobSupplier(PrintRequest helper, PrintManager printManager, String str, PdfPrintAdapter adapter, PrintAttributes attributes) {
        this.helper = helper;
        this.printManager = printManager;
        this.jobName = str;
        this.adapter = adapter;
        this.attributes = attributes;
    }

    @Override
    public final Object get() {
        PrintRequest helper = this.helper;
        PrintManager printManager = this.printManager;
        String jobName = this.jobName;
        PdfPrintAdapter adapter = this.adapter;
        PrintAttributes attributes = this.attributes;
        // Checked before print() is called, so an expired request never reaches the system's
        // print service.
        helper.ensureValid();
        return printManager.print(jobName, adapter, attributes);
    }
}

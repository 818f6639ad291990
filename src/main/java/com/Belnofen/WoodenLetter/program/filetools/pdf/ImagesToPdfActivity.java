/*
 * Specializes PdfToolActivity by answering false from isImageMode.
 */
package com.Belnofen.WoodenLetter.program.filetools.pdf;

import app.pdf.PdfToolActivity;

public final class ImagesToPdfActivity extends PdfToolActivity {
    @Override
    public final boolean isImageMode() {
        return false;
    }
}

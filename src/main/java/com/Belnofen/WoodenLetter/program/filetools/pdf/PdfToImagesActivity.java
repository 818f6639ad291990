/*
 * Specializes PdfToolActivity; isImageMode returns the imageMode field, which is always true.
 */
package com.Belnofen.WoodenLetter.program.filetools.pdf;

import app.pdf.PdfToolActivity;

public final class PdfToImagesActivity extends PdfToolActivity {
    public final boolean imageMode = true;

    @Override
    public final boolean isImageMode() {
        return this.imageMode;
    }
}

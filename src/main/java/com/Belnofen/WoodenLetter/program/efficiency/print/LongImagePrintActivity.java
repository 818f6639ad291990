/*
 * PrintViewModel subclass whose isLongPrint returns the longImage field, which its only
 * constructor sets to true.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

public final class LongImagePrintActivity extends PrintViewModel {
    public final boolean longImage;

    @Override // com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
    public final boolean isLongPrint() {
        return this.longImage;
    }

    public LongImagePrintActivity() {
        this.longImage = true;
    }
}

/*
 * PrintViewModel subclass whose isLongPrint reports false in every case.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

public final class A4PrintActivity extends PrintViewModel {
    @Override // com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
    public final boolean isLongPrint() {
        return false;
    }
}

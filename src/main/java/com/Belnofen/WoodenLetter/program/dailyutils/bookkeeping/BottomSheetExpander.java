package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.widget.LinearLayout;

import sheet.SheetDialog;

public final class BottomSheetExpander {
    public final SheetDialog sheet;
    public final LinearLayout layout;

    public BottomSheetExpander(SheetDialog sheet, LinearLayout layout) {
        this.sheet = sheet;
        this.layout = layout;
    }

    public final void expand() {
        SheetDialog sheet = this.sheet;
        sheet.show();
        sheet.getBehavior().setState(3);
        sheet.getBehavior().skipCollapsed = true;
    }
}

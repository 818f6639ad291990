/*
 * Shows a bottom sheet dialog and moves it straight to its fully expanded state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpander {
    public final BottomSheetDialog sheet;
    public final LinearLayout layout;

    public BottomSheetExpander(BottomSheetDialog sheet, LinearLayout layout) {
        this.sheet = sheet;
        this.layout = layout;
    }

    public final void expand() {
        BottomSheetDialog sheet = this.sheet;
        sheet.show();
        // State 3 is BottomSheetBehavior's expanded state. Skipping the collapsed state means a
        // drag down hides the sheet instead of stopping halfway.
        sheet.getBehavior().setState(3);
        sheet.getBehavior().setSkipCollapsed(true);
    }
}

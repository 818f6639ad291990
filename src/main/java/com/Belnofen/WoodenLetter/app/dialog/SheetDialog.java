package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;

/** The app's bottom-sheet dialog ({@link BottomSheetDialogView}) under the name its subclasses use. */
public class SheetDialog extends BottomSheetDialogView {
    public SheetDialog(Activity activity) {
        super(activity);
    }
}

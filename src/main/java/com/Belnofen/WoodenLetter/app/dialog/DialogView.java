package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;

/** A bottom-sheet dialog built from one layout: createView sets it and hands the dialog back to show. */
public class DialogView extends BottomSheetDialogView {
    public DialogView(Activity activity) {
        super(activity);
    }

    public DialogView createView(int layoutResId) {
        setContentView(layoutResId);
        return this;
    }
}

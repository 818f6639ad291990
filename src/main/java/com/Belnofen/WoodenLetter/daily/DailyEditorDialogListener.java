/*
 * Handles dialog clicks for the daily editor, with the kind set at construction deciding the
 * action. Kind 0 takes the clicked index as a font size choice, applies it and dismisses the
 * dialog; kind 1 saves; any other kind finishes the activity.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.DialogInterface;

public final class DailyEditorDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DailyEditorActivity activity;

    public DailyEditorDialogListener(DailyEditorActivity dailyEditorActivity, int i) {
        this.kind = i;
        this.activity = dailyEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        DailyEditorActivity obj = this.activity;
        switch (i2) {
            case 0:
                // For a list dialog, i is the position of the chosen item, and it is stored as the
                // font size index before the body size is reapplied.
                obj.setFontSizeIndex(i);
                obj.applyBodyFontSize();
                dialogInterface.dismiss();
                return;
            case 1: {
                int flags = DailyEditorActivity.NO_FLAGS;
                obj.save();
                return;
            }
            default: {
                int flags = DailyEditorActivity.NO_FLAGS;
                obj.finish();
                return;
            }
        }
    }
}

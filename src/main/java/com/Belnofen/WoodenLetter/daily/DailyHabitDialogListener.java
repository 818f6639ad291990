/*
 * Handles dialog clicks for the habit editor: kind 0 asks the activity to try saving, and any
 * other kind finishes the activity. The clicked button index is ignored, so one listener can serve
 * whichever button it is attached to.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.DialogInterface;

public final class DailyHabitDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DailyHabitEditorActivity activity;

    public DailyHabitDialogListener(DailyHabitEditorActivity dailyHabitEditorActivity, int i) {
        this.kind = i;
        this.activity = dailyHabitEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        DailyHabitEditorActivity obj = this.activity;
        switch (i2) {
            case 0: {
                int days = DailyHabitEditorActivity.NO_DAYS;
                obj.trySave();
                return;
            }
            default: {
                int days = DailyHabitEditorActivity.NO_DAYS;
                obj.finish();
                return;
            }
        }
    }
}

/*
 * Reacts to a puzzle dialog being cancelled rather than answered by clearing one activity flag
 * chosen by kind: kind 0 drops restartPending, and every other kind resets completed.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final SlidingPuzzleActivity activity;

    public DialogCancelListener(SlidingPuzzleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                activity.restartPending = false;
                break;
            default:
                activity.completed = false;
                break;
        }
    }
}

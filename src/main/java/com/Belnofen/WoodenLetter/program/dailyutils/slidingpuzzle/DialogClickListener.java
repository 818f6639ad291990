/*
 * Handles a button press in a puzzle dialog, with kind choosing the action. Kind 0 goes back, kind
 * 1 clears restartPending and restarts the game, kind 2 only clears restartPending, and any other
 * kind resets completed.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SlidingPuzzleActivity activity;

    public DialogClickListener(SlidingPuzzleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                SlidingPuzzleActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            case 1: {
                SlidingPuzzleActivity activity = this.activity;
                activity.restartPending = false;
                activity.restartGame();
                break;
            }
            case 2: {
                this.activity.restartPending = false;
                break;
            }
            // This matches the non-zero case of DialogCancelListener, so pressing a button and
            // cancelling the dialog leave completed in the same state.
            default: {
                this.activity.completed = false;
                break;
            }
        }
    }
}

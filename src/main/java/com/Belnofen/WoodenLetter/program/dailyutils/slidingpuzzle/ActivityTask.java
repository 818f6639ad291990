/*
 * Performs one of several UI actions on the puzzle activity, chosen by kind, so one Runnable type
 * can be posted for each purpose. Kind 0 shows the save-error toast. Kinds 1 and 2 rerun the
 * activity's dialog check, and any other kind also refreshes the UI.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final SlidingPuzzleActivity activity;

    public ActivityTask(SlidingPuzzleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SlidingPuzzleActivity activity = this.activity;
                // Nothing is shown while the activity is finishing or destroyed, or while
                // hintPending is already set, so repeated posts produce a single toast as long as
                // the flag stays set.
                if (activity.isFinishing() || activity.isDestroyed() || activity.hintPending) {
                    break;
                }
                activity.hintPending = true;
                Toast.makeText(activity, R.string.puzzle_save_error, Toast.LENGTH_LONG).show();
                break;
            }
            case 1:
                this.activity.maybeShowDialogs();
                break;
            case 2:
                this.activity.maybeShowDialogs();
                break;
            default:
                this.activity.maybeShowDialogs();
                this.activity.refreshUi();
                break;
        }
    }
}

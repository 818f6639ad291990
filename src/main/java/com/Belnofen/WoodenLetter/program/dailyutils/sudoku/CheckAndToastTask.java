/*
 * Deferred action that calls handleAction with "class" on the activity. It is guarded by
 * isCurrentRun, so a callback from a run that is no longer current is ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the activity's "class" action if the run it was created for is still current. */
public final class CheckAndToastTask implements Function0 {
    public final int caseIndex;

    public CheckAndToastTask(SudokuActivity recordHolder, String key, long now, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = recordHolder;
        this.key = key;
        this.time = now;
    }

    @Override
    public final Object invoke() {
        SudokuActivity activity = this.activity;
        String key = this.key;
        long now = this.time;
        // caseIndex only picks a branch. Case 1 and the default run the same check and call, so
        // its value does not change the outcome.
        switch (this.caseIndex) {
            case 1: {
                if (SudokuActivity.isCurrentRun(activity, key, now)) {
                    activity.handleAction("class");
                }
                return Unit.INSTANCE;
            }
            default: {
                if (SudokuActivity.isCurrentRun(activity, key, now)) {
                    activity.handleAction("class");
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final SudokuActivity activity;

    public final String key;

    public final long time;
}

/*
 * Callback that advances a tutorial MoveRecord by one phase. It acts only if the activity's run,
 * the record's step and the record's mode still match what was captured when the callback was
 * created, so a stale or repeated callback does nothing. A mode of 1 moves to 2. Any other nonzero
 * mode moves to the next step and clears the per-step input. Mode 0 is left alone. After a change
 * it saves progress and re-renders.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Advances the tutorial when the record is still at the step and mode this callback was made for. */
public final class ApplyMoveTask implements Function0 {

    public ApplyMoveTask(MoveRecord record, int expectedStep, int expectedCandidate, List path, SudokuActivity activity, String key, long now) {
        this.grid = record;
        this.expectedStep = expectedStep;
        this.expectedCandidate = expectedCandidate;
        this.cells = path;
        this.activity = activity;
        this.key = key;
        this.time = now;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SudokuActivity activity = this.activity;
        String key = this.key;
        long now = this.time;
        if (SudokuActivity.isCurrentRun(activity, key, now)) {
            List path = this.cells;
            MoveRecord record = this.grid;
            int size = path.size();
            int current = record.step;
            // Both expectations must hold, so if the record has already moved on the callback is
            // dropped. current < size keeps the step inside the path: with 5 entries, step 4 can
            // still advance to 5, but step 5 cannot.
            if (current == this.expectedStep && record.mode == this.expectedCandidate && current < size) {
                int mode = record.mode;
                if (mode != 0) {
                    if (mode == 1) {
                        record.mode = 2;
                    } else {
                        record.step = current + 1;
                        record.mode = 0;
                        record.cell = -1;
                        record.secondCell = -1;
                        record.digits = 0;
                        record.kind = 0;
                    }
                    SudokuActivity.saveProgress(activity, key, record);
                    activity.render();
                    return unit;
                }
            }
        }
        return unit;
    }

    public final MoveRecord grid;

    public final int expectedCandidate;

    public final int expectedStep;

    public final SudokuActivity activity;

    public final String key;

    public final List cells;

    public final long time;
}

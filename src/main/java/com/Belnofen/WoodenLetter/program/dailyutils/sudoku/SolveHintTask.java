/*
 * Checks the current values against the puzzle off the UI thread and looks for a hint only when
 * the resulting state's offset is 1. It posts HintApplier to the UI thread with the state and the
 * hint. A cancellation posts nothing, and any other exception posts DeferredUiUpdate carrying
 * startTime.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController;

import app.util.CommonUtils;

import java.util.concurrent.CancellationException;

public final class SolveHintTask implements Runnable {
    public final int[] puzzle;
    public final int[] values;
    public final int[] candidates;
    public final SudokuActivity activity;
    public final long startTime;
    public final SudokuGame game;

    public SolveHintTask(int[] puzzle, int[] values, int[] candidates, SudokuActivity activity, long startTime, SudokuGame game) {
        this.puzzle = puzzle;
        this.values = values;
        this.candidates = candidates;
        this.activity = activity;
        this.startTime = startTime;
        this.game = game;
    }

    @Override
    public final void run() {
        try {
            AppListController state = CommonUtils.checkSudokuState(this.puzzle, this.values);

            // 状态为1时才查找提示
            SudokuHint hint = state.offset == 1 ? SudokuUtils.findHint(this.values, this.candidates, false) : null;
            // The hint is null whenever the offset is not 1, so HintApplier receives a state with
            // no hint in that case.
            this.activity.runOnUiThread(new HintApplier(this.startTime, this.activity, this.game, this.puzzle, this.values, this.candidates, state, hint));

        } catch (CancellationException ex) {
            return;
        } catch (Exception error) {
            this.activity.runOnUiThread(new DeferredUiUpdate(this.startTime, this.activity));
        }

    }
}

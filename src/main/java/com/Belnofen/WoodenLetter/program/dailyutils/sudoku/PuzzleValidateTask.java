/*
 * Counts an imported puzzle's solutions off the UI thread. It then posts ImportSolutionCheck to
 * the UI thread with the count, token, puzzle and fromCache flag. A cancellation is swallowed and
 * posts nothing; any other exception posts SudokuVerifyTask instead.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import com.Belnofen.WoodenLetter.app.widget.bookkeeping.SudokuVerifyTask;

import java.util.concurrent.CancellationException;

public final class PuzzleValidateTask implements Runnable {
    public final int[] puzzle;
    public final SudokuActivity activity;
    public final long token;
    public final boolean fromCache;

    public PuzzleValidateTask(int[] puzzle, SudokuActivity activity, long token, boolean fromCache) {
        this.puzzle = puzzle;
        this.activity = activity;
        this.token = token;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        try {
            int solutions = SudokuUtils.countSolutions(puzzle);
            this.activity.runOnUiThread(new ImportSolutionCheck(this.activity, this.token, this.puzzle, solutions, this.fromCache));
        } catch (CancellationException ignored) {
        } catch (Exception error) {
            // The failure path passes the same token and puzzle, so every run except a cancelled
            // one ends with a UI-thread callback.
            this.activity.runOnUiThread(new SudokuVerifyTask(this.activity, this.token, this.puzzle));
        }
    }
}

/*
 * Handles taps on the puzzle screen, chosen by kind: kind 0 goes back, kind 1 restarts and any
 * other kind gives a hint. Restart and hint act only when there is a current game, the activity is
 * resumed, no dialog is showing and the session is not corrupt. A hint is taken from the front of
 * moveHistory when that queue has steps. Otherwise a SolveTask is submitted to saveExecutor with a
 * copy of the tiles, and a tap while that task is still running cancels it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayDeque;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SlidingPuzzleClickListener implements View.OnClickListener {
    public final int kind;
    public final SlidingPuzzleActivity activity;

    public SlidingPuzzleClickListener(SlidingPuzzleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SlidingPuzzleActivity activity = this.activity;
                activity.onBackPressed();
                break;
            }
            case 1: {
                SlidingPuzzleActivity activity = this.activity;
                PuzzleBoard2 board = activity.currentGame();
                if (board != null && activity.resumed && activity.dialog == null) {
                    PuzzleSession session = activity.game;
                    if (session == null || !session.corrupt) {
                        // Any running background job is cancelled before the restart decision
                        // below.
                        activity.cancelSave();
                        activity.updateCounters();
                        PuzzleSnapshot progress = board.snapshotAt(SystemClock.elapsedRealtime());
                        // A solved board reached without a hint goes straight to maybeShowDialogs.
                        // With moves made, restartPending is set first; DialogClickListener kinds
                        // 1 and 2 and DialogCancelListener kind 0 clear it, and kind 1 restarts.
                        // With zero moves the game restarts directly.
                        if (PuzzleBoard.isSolved(board.tiles) && !progress.hinted) {
                            activity.maybeShowDialogs();
                        } else if (progress.moves > 0L) {
                            activity.restartPending = true;
                            activity.maybeShowDialogs();
                        } else {
                            activity.restartGame();
                        }
                    }
                }
                break;
            }
            default: {
                SlidingPuzzleActivity activity = this.activity;
                ArrayDeque<Integer> tileSteps = activity.moveHistory;
                PuzzleBoard2 board = activity.currentGame();
                if (board != null && activity.resumed && activity.dialog == null && !board.paused
                        && !PuzzleBoard.isSolved(board.tiles)) {
                    PuzzleSession session = activity.game;
                    if (session == null || !session.corrupt) {
                        Future<?> future = activity.saveFuture;
                        // A tap while the job is unfinished cancels it instead of starting another
                        // one.
                        if (future != null && !future.isDone()) {
                            activity.cancelSave();
                            Toast.makeText(activity, R.string.puzzle_hint_cancelled, Toast.LENGTH_LONG).show();
                        } else if (!tileSteps.isEmpty()) {
                            // The hint is the cell at the front of moveHistory. It is only read
                            // here, not removed.
                            Integer cell = tileSteps.peekFirst();
                            if (cell != null) {
                                activity.showHint(cell);
                            }
                        } else {
                            activity.cancelSave();
                            // Each job gets a fresh flag, so separate jobs keep separate
                            // cancellation state.
                            activity.saving = new AtomicBoolean(false);
                            // limitMillis goes with the task as expectedId, along with a cloned
                            // tile array so later moves on the live board do not change the task's
                            // input.
                            long expectedId = board.limitMillis;
                            int[] tiles = board.tiles.clone();
                            Toast.makeText(activity, R.string.puzzle_hint_working, Toast.LENGTH_LONG).show();
                            activity.saveFuture = activity.saveExecutor.submit(new SolveTask(
                                    board, tiles, activity, activity.saving, expectedId
                            ));
                        }
                    }
                }
                break;
            }
        }
    }
}

/*
 * Bundles three deferred board actions in one Function0, and the constructor used to build it
 * decides which one runs. Each action first checks isCurrentRun with the captured key and time and
 * does nothing if that run is over. Mode 2 clears the record's selection and candidate input but
 * keeps its step, then saves and renders. Mode 1 opens a sheet built by SudokuSheetContentBuilder
 * for the puzzle. Mode 0 deletes saved progress and renders.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.content.SharedPreferences;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Mode 0 resets saved progress, mode 1 shows the puzzle source, mode 2 clears the current step's input. */
public final class BoardUpdateTask implements Function0 {
    public final int mode;

    public final SudokuActivity activity;

    /**
     * Holds a PairTutorial for modes 0 and 1 and a MoveRecord for mode 2. invoke casts it
     * according to mode, and the constructors always set the two together.
     */
    public final Object state;
    public final String key;
    public final long time;

    /**
     * The first two constructors take the same types and differ only in the order of puzzle and
     * key, and that order is what selects the mode.
     */
    public BoardUpdateTask(SudokuActivity activity, String key, PairTutorial puzzle, long now) {
        this.mode = 0;
        this.activity = activity;
        this.key = key;
        this.state = puzzle;
        this.time = now;
    }

    public BoardUpdateTask(SudokuActivity activity, PairTutorial puzzle, String key, long now) {
        this.mode = 1;
        this.activity = activity;
        this.state = puzzle;
        this.key = key;
        this.time = now;
    }

    public BoardUpdateTask(MoveRecord record, SudokuActivity activity, String key, long now) {
        this.mode = 2;
        this.state = record;
        this.activity = activity;
        this.key = key;
        this.time = now;
    }

    @Override
    public final Object invoke() {
        Object state = this.state;
        Object activity = this.activity;
        switch (this.mode) {
            case 2: {
                MoveRecord record = (MoveRecord) state;
                long now = this.time;
                SudokuActivity activity2 = (SudokuActivity) activity;
                String key = this.key;
                if (SudokuActivity.isCurrentRun(activity2, key, now)) {
                    record.mode = 0;
                    record.cell = -1;
                    record.secondCell = -1;
                    record.digits = 0;
                    record.kind = 0;
                    SudokuActivity.saveProgress(activity2, key, record);
                    activity2.render();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PairTutorial puzzle = (PairTutorial) state;
                String key2 = this.key;
                long now2 = this.time;
                SudokuActivity activity3 = (SudokuActivity) activity;
                if (SudokuActivity.isCurrentRun(activity3, key2, now2)) {
                    activity3.showSheet("题目来源", new SudokuSheetContentBuilder(activity3, puzzle, 1));
                }
                return Unit.INSTANCE;
            }
            // Handles mode 0 and would also take any other mode value. The removal is applied
            // before the optional put, so with a null puzzle the key ends up holding the fixed
            // starting string instead of being absent.
            default: {
                PairTutorial puzzle2 = (PairTutorial) state;
                SudokuActivity activity4 = (SudokuActivity) activity;
                String key3 = this.key;
                long now3 = this.time;
                Lazy prefsLazy = activity4.prefsLazy;
                if (SudokuActivity.isCurrentRun(activity4, key3, now3)) {
                    ((SharedPreferences) prefsLazy.getValue()).edit().remove(SudokuActivity.progressKey(key3)).apply();
                    if (puzzle2 == null) {
                        ((SharedPreferences) prefsLazy.getValue()).edit().putString(SudokuActivity.progressKey(key3), "0:0:-1:0:0:-1").apply();
                    }
                    activity4.render();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

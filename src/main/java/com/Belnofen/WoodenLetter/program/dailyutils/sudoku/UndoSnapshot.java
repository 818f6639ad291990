/*
 * Captures copies of a game's values, notes and eliminated arrays at construction, so later edits
 * to the game leave the snapshot unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.io.Serializable;

public final class UndoSnapshot implements Serializable {
    private static final long serialVersionUID = 1L;
    final int[] values, notes, eliminated;

    public UndoSnapshot(SudokuGame game) {
        values = game.values.clone();
        notes = game.notes.clone();
        eliminated = game.eliminated.clone();
    }
}

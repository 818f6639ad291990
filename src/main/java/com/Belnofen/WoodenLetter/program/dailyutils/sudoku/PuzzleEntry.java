/*
 * A serializable library entry that holds a name, its own copy of the puzzle, an optional saved
 * game and a favorite flag. The id is a random UUID string set at construction.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import java.io.Serializable;
import java.util.UUID;

public final class PuzzleEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String id = UUID.randomUUID().toString();
    public String name;
    public int[] puzzle;
    public SudokuGame game;
    public boolean favorite;

    public PuzzleEntry(String name, int[] puzzle) {
        this.name = name;
        this.puzzle = puzzle.clone();
    }
}

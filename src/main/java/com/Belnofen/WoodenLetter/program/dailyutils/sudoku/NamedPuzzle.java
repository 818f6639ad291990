/*
 * Pairs a display name with its own copy of a puzzle grid.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

public final class NamedPuzzle {
    public final String name;
    public final int[] puzzle;

    public NamedPuzzle(String name, int[] puzzle) {
        this.name = name;
        this.puzzle = puzzle.clone();
    }
}

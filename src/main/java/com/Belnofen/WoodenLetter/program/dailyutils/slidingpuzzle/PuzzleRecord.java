/*
 * Immutable value holding a board size, a move count, a hint count and an elapsed time in
 * milliseconds, set once by the constructor without checks.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class PuzzleRecord {
    public final int size;
    public final int moves;
    public final int hints;
    public final long elapsedMillis;

    public PuzzleRecord(int size, int moves, int hints, long elapsedMillis) {
        this.size = size;
        this.moves = moves;
        this.hints = hints;
        this.elapsedMillis = elapsedMillis;
    }
}

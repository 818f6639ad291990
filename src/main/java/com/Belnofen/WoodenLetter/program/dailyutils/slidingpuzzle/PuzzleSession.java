/*
 * Immutable bundle of a live board, the file store for it, and the loaded and corrupt flags set by
 * PuzzleSessionCache.sessionFor.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class PuzzleSession {
    public final PuzzleBoard2 board;
    public final PuzzleFileStore store;
    public final boolean loaded;
    public final boolean corrupt;

    public PuzzleSession(PuzzleBoard2 board, PuzzleFileStore store, boolean loaded, boolean corrupt) {
        this.board = board;
        this.store = store;
        this.loaded = loaded;
        this.corrupt = corrupt;
    }
}

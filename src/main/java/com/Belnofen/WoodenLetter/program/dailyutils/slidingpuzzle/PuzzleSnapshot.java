/*
 * Immutable, validated copy of a board's state that the file store and board pass between them;
 * the constructor rejects inconsistent progress and clones the tiles.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class PuzzleSnapshot {
    public final int size;
    public final int[] tiles;
    public final long moves;
    public final long elapsedMillis;
    public final boolean solved;
    public final boolean hinted;
    public final long limitMillis;

    public PuzzleSnapshot(int size, int[] tiles, long moves, long elapsedMillis,
                          boolean solved, boolean hinted, long limitMillis,
                          boolean trustedTiles) {
        // Untrusted tiles get the full permutation and solvability check; trusted ones skip it.
        if (!trustedTiles) PuzzleBoard2.checkSolvable(tiles, size);
        // Rejects negative counts, a limitMillis below moves, and a solved flag that disagrees
        // with whether moves is positive. Elapsed time must be nonzero only when solved, hinted
        // needs solved-order tiles, and solved-order tiles need the solved flag. For example,
        // moves 0, unsolved, elapsed 0 on shuffled tiles passes.
        if (moves < 0 || elapsedMillis < 0 || limitMillis < moves
                || (!solved && elapsedMillis != 0) || solved != moves > 0
                || (hinted && !PuzzleBoard2.isSolved(tiles))
                || (!solved && PuzzleBoard2.isSolved(tiles))) {
            throw new IllegalArgumentException("Invalid progress");
        }
        this.size = size;
        this.tiles = tiles.clone();
        this.moves = moves;
        this.elapsedMillis = elapsedMillis;
        this.solved = solved;
        this.hinted = hinted;
        this.limitMillis = limitMillis;
    }
}

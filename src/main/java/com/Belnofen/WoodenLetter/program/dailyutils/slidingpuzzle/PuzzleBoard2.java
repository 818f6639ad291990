/*
 * Holds a sliding puzzle's tile array, counters and timer flags, and supplies the static rules.
 * generate shuffles a solved board, checkSolvable validates a supplied layout, and isSolved,
 * isAdjacent and findBlank test positions. Tiles are stored row by row with 0 as the blank, and
 * the solved order is 1..n-1 followed by 0. restoreFrom loads a PuzzleSnapshot and snapshotAt
 * builds one back. elapsedAt adds the running time once onFinish has started the deadline clock.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import java.util.Random;

public final class PuzzleBoard2 {
    public int size;
    public int[] tiles;
    public long elapsed;
    public long baseMoves;
    public long limitMillis;
    public long startMillis;
    public boolean deadlinePending;
    public boolean timing;
    public boolean hintOn;
    public boolean paused;
    public boolean finished;

    /**
     * Starts from the solved board and makes at least 80 moves per cell, which is 720 on 3x3. It
     * then keeps moving until the summed Manhattan distance of the numbered tiles reaches the cell
     * count, so the result is both reachable and mixed. Sizes outside 3..8 are rejected.
     */
    public static PuzzleSnapshot generate(int size, Random random) {
        if (size < 3 || size > 8) throw new IllegalArgumentException("Invalid size");
        int total = size * size, blank = total - 1, previous = -1, moves = 0;
        int[] tiles = new int[total];
        for (int index = 0; index < total; index++) tiles[index] = (index + 1) % total;
        // shuffle by random legal moves of the blank, never undoing the previous move
        while (true) {
            int[] candidates = new int[4];
            int count = 0;
            // These are the blank's up, down, left and right neighbours. Index plus or minus 1 can
            // wrap into another row, which isAdjacent filters out.
            for (int candidate : new int[]{blank - size, blank + size, blank - 1, blank + 1}) {
                // Skipping the previous blank position still leaves at least one candidate,
                // because every cell has two or more neighbours.
                if (candidate < 0 || candidate >= total || candidate == previous) continue;
                if (isAdjacent(size, candidate, blank)) candidates[count++] = candidate;
            }
            // The chosen tile slides into the blank, and recording the old blank as previous stops
            // the next move from sliding it straight back.
            int source = candidates[random.nextInt(count)];
            tiles[blank] = tiles[source];
            tiles[source] = 0;
            previous = blank;
            blank = source;
            if (++moves >= total * 80) {
                int distance = 0;
                for (int index = 0; index < total; index++) {
                    int tile = tiles[index];
                    if (tile > 0) {
                        tile--;
                        // Tile value t belongs at index t-1. For example, on 3x3, tile 5 at index
                        // 0 adds |0-1|+|0-1| = 2.
                        distance += Math.abs(index / size - tile / size)
                                + Math.abs(index % size - tile % size);
                    }
                }
                if (distance >= total) {
                    // Returns a snapshot with zero moves, elapsed time and limit, unsolved, with
                    // untrusted tiles so the constructor re-checks solvability.
                    return new PuzzleSnapshot(size, tiles, 0, 0, false, false, 0, false);
                }
            }
        }
    }

    /**
     * Requires a permutation of 0..n-1 and applies the inversion parity rule. On odd widths, the
     * inversions among numbered tiles must be even. On even widths, inversions plus size minus the
     * blank's row must be odd; a solved 4x4 gives 0+4-3 = 1 and passes. Any failure throws
     * IllegalArgumentException.
     */
    public static void checkSolvable(int[] tiles, int size) {
        if (size < 3 || size > 8 || tiles == null || tiles.length != size * size) {
            throw new IllegalArgumentException("Invalid size");
        }
        boolean[] seen = new boolean[tiles.length];
        for (int tile : tiles) {
            if (tile < 0 || tile >= tiles.length || seen[tile]) {
                throw new IllegalArgumentException("Invalid tiles");
            }
            seen[tile] = true;
        }
        int inversions = 0;
        for (int index = 0; index < tiles.length; index++) {
            if (tiles[index] == 0) continue;
            for (int later = index + 1; later < tiles.length; later++) {
                if (tiles[later] != 0 && tiles[index] > tiles[later]) inversions++;
            }
        }
        boolean ready = size % 2 == 1
                ? inversions % 2 == 0
                : (inversions + size - findBlank(tiles) / size) % 2 == 1;
        if (!ready) throw new IllegalArgumentException("Unsolvable board");
    }

    /**
     * Pairs elapsed with moves, baseMoves with elapsedMillis and timing with solved; snapshotAt
     * reverses these pairings. Tiles are cloned, and paused, finished, startMillis and
     * deadlinePending are left unchanged.
     */
    public final void restoreFrom(PuzzleSnapshot snapshot) {
        size = snapshot.size;
        tiles = snapshot.tiles.clone();
        elapsed = snapshot.moves;
        baseMoves = snapshot.elapsedMillis;
        timing = snapshot.solved;
        hintOn = snapshot.hinted;
        limitMillis = snapshot.limitMillis;
    }

    /**
     * Tiles are marked trusted, so the solvability check is skipped, but the constructor still
     * checks the progress rules and clones the array.
     */
    public final PuzzleSnapshot snapshotAt(long now) {
        return new PuzzleSnapshot(size, tiles, elapsed, elapsedAt(now), timing,
                hintOn, limitMillis, true);
    }

    /**
     * Returns baseMoves until onFinish sets deadlinePending, then adds the time since startMillis.
     * Negative spans count as 0, and the sum saturates at Long.MAX_VALUE. For example, base 1000
     * with start 5000 and now 7000 gives 3000.
     */
    public final long elapsedAt(long now) {
        if (!deadlinePending) return baseMoves;
        long running = Math.max(0, now - startMillis);
        return baseMoves > Long.MAX_VALUE - running ? Long.MAX_VALUE : baseMoves + running;
    }

    /**
     * Unpauses only when now equals limitMillis exactly.
     */
    public final void clearPendingLimit(long now) {
        if (now == limitMillis && paused) paused = false;
    }

    /**
     * Starts the deadline clock only while timing is set, the tiles are unsolved and no clock is
     * running, so repeated calls keep the first startMillis.
     */
    public final void onFinish(long now) {
        finished = true;
        if (timing && !isSolved(tiles) && !deadlinePending) {
            startMillis = now;
            deadlinePending = true;
        }
    }

    /**
     * Index i must hold i+1, and the last cell holds 0; on 3x3, index 8 must hold 9 % 9 = 0.
     */
    public static boolean isSolved(int[] tiles) {
        for (int index = 0; index < tiles.length; index++) {
            if (tiles[index] != (index + 1) % tiles.length) return false;
        }
        return true;
    }

    /**
     * Width 3 indices 2 and 3 differ by 1 but lie in different rows, giving distance 3, so they
     * are not adjacent.
     */
    public static boolean isAdjacent(int size, int first, int second) {
        return Math.abs(first / size - second / size) + Math.abs(first % size - second % size) == 1;
    }

    /**
     * Returns the index of the first 0 and throws when there is none.
     */
    public static int findBlank(int[] tiles) {
        for (int index = 0; index < tiles.length; index++) if (tiles[index] == 0) return index;
        throw new IllegalArgumentException("Missing blank");
    }
}

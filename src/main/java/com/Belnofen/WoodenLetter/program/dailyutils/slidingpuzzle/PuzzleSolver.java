/*
 * Solves an n-by-n sliding puzzle constructively on a private copy of the board and records, in
 * moves, each cell whose tile slides into the blank. solve fills the board row by row and fixes
 * each finished cell so later searches never disturb it. The last two rows are done column by
 * column, in vertical pairs. Each placement is a breadth-first search in placeTile over blank and
 * tile positions, and its path is replayed through applyMove. checkBudget aborts with
 * PuzzleCancelledException when the shared flag is set, the thread is interrupted, or the
 * 4,000,000-step or 1.5-second limit is reached.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import com.Belnofen.WoodenLetter.daily.DispatchingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PuzzleSolver {
    /**
     * Cloned in the constructor, so the caller's array is never changed. placeTile drives cell i
     * toward value i + 1, and applyMove writes 0 for the blank.
     */
    public final int[] board;
    /**
     * Marks cells that solve has finished. The blank may never move into them, so placed tiles
     * stay put.
     */
    public final boolean[] fixed;
    public final int size;
    public final int cellCount;
    public final int maxCount;
    public final long deadlineNanos;
    public final DispatchingListener puzzle;
    public final ArrayList<Integer> moves = new ArrayList<>();
    /**
     * Counts dequeued search states summed over every placeTile call, against maxCount.
     */
    public int count;

    public PuzzleSolver(int size, int[] board, DispatchingListener puzzle) {
        this.size = size;
        this.cellCount = size * size;
        this.board = board.clone();
        this.fixed = new boolean[cellCount];
        this.maxCount = 4000000;
        this.puzzle = puzzle;
        this.deadlineNanos = System.nanoTime() + 1500_000_000L;
    }

    /**
     * Runs at entry to placeTile and solve and every 256 search states. It passes true for an
     * outside cancellation (the flag or an interrupt) and false for an exhausted step or time
     * budget.
     */
    public final void checkBudget() {
        AtomicBoolean cancelled = (AtomicBoolean) puzzle.target;
        if (cancelled.get() || Thread.currentThread().isInterrupted()) {
            throw new PuzzleCancelledException(true);
        }
        if (count >= maxCount || System.nanoTime() >= deadlineNanos) {
            throw new PuzzleCancelledException(false);
        }
    }

    public final void placeTile(int target, int protectedTarget) {
        checkBudget();
        boolean protect = protectedTarget >= 0;
        int targetValue = target + 1;
        int tile = -1;
        int protectedTile = -1;
        for (int i = 0; i < cellCount; i++) {
            if (board[i] == targetValue) {
                tile = i;
                break;
            }
        }
        if (tile < 0) throw new IllegalStateException();
        if (protect) {
            int protectedValue = protectedTarget + 1;
            for (int i = 0; i < cellCount; i++) {
                if (board[i] == protectedValue) {
                    protectedTile = i;
                    break;
                }
            }
            if (protectedTile < 0) throw new IllegalStateException();
        }
        // Nothing is done when the tile, and the protected tile if there is one, already sit in
        // place.
        if (tile == target && (!protect || protectedTile == protectedTarget)) return;
        // A search state encodes the blank cell, the target tile's cell and, when protecting, the protected tile's cell.
        int states = cellCount * cellCount;
        if (protect) states *= cellCount;
        // The state index is blank * n + tile without protection and (blank * n + tile) * n +
        // protected with it, where n = cellCount. For example, on a 3x3 board with the blank at 4
        // and the tile at 7, the index is 4 * 9 + 7 = 43. Each state is queued at most once, so
        // queue never needs more than states slots.
        int[] parent = new int[states];
        int[] queue = new int[states];
        // -2 marks an unvisited state and -1 the start state, which stops the path walk below.
        Arrays.fill(parent, -2);
        int initial = PuzzleBoard.findBlank(board) * cellCount + tile;
        if (protect) initial = initial * cellCount + protectedTile;
        parent[initial] = -1;
        queue[0] = initial;
        int read = 0;
        int write = 1;
        int solved = -1;
        while (read < write) {
            // The budget is checked only once every 256 dequeued states.
            if ((count & 0xff) == 0) checkBudget();
            count++;
            int state = queue[read++];
            int stateSize = protect ? cellCount * cellCount : cellCount;
            int blank = state / stateSize;
            int targetAt = protect ? (state / cellCount) % cellCount : state % cellCount;
            int protectedAt = protect ? state % cellCount : -1;
            if (targetAt == target && (!protect || protectedAt == protectedTarget)) {
                solved = state;
                break;
            }
            // The blank steps up, down, left and right. By index alone, -1 and +1 can cross a row
            // edge, so isAdjacent is tested along with the bounds.
            for (int next : new int[]{blank - size, blank + size, blank - 1, blank + 1}) {
                if (next < 0 || next >= cellCount || fixed[next] || !PuzzleBoard.isAdjacent(size, blank, next)) {
                    continue;
                }
                // The tile in the cell the blank enters slides back into the blank's old cell.
                int newTarget = next == targetAt ? blank : targetAt;
                int newProtected = protect ? (next == protectedAt ? blank : protectedAt) : -1;
                int newState = next * cellCount + newTarget;
                if (protect) newState = newState * cellCount + newProtected;
                if (parent[newState] != -2) continue;
                parent[newState] = state;
                queue[write++] = newState;
            }
        }
        if (solved < 0) throw new IllegalStateException("No stage path");
        int stateSize = protect ? cellCount * cellCount : cellCount;
        ArrayList<Integer> path = new ArrayList<>();
        // A state's blank cell is the cell whose tile slid into the previous blank, which is
        // exactly what applyMove takes. The walk collects these from end to start, hence the
        // reverse.
        for (int current = solved; parent[current] != -1; current = parent[current]) {
            path.add(current / stateSize);
        }
        Collections.reverse(path);
        for (int move : path) applyMove(move);
    }

    public final void solve() {
        checkBudget();
        // On a 4x4 board, row 0 places tiles 1 and 2 one at a time, then tiles 3 and 4 together
        // into cells 2 and 3. Row 1 does the same for tiles 5 to 8.
        for (int row = 0; row < size - 2; row++) {
            for (int col = 0; col < size - 2; col++) {
                int cell = row * size + col;
                placeTile(cell, -1);
                fixed[cell] = true;
            }
            int protectCell = row * size + size;
            int right = protectCell - 2;
            int corner = protectCell - 1;
            // The row's last two cells are searched jointly, so both tiles must be in place in the
            // same final state before either is fixed.
            placeTile(right, corner);
            fixed[corner] = true;
            fixed[right] = true;
        }
        // The last two rows go column by column, placing a tile and the one below it at once. On a
        // 4x4 board that pairs 9 with 13, then 10 with 14.
        for (int col = 0; col < size - 2; col++) {
            int cell = (size - 2) * size + col;
            placeTile(cell, cell + size);
            fixed[cell + size] = true;
            fixed[cell] = true;
        }
        int protectCell = (size - 2) * size + size;
        int right = protectCell - 2;
        int corner = protectCell - 1;
        // This fills the top two cells of the final 2x2 block. Only the last two cells of the
        // bottom row remain, holding tile cellCount - 1 and the blank.
        placeTile(right, corner);
        // When the blank sits in cell cellCount - 2, sliding the tile from the last cell into it
        // completes the board.
        if (!PuzzleBoard.isSolved(board)) applyMove(cellCount - 1);
        if (!PuzzleBoard.isSolved(board)) {
            throw new IllegalStateException("Constructive invariant failed");
        }
    }

    public final void applyMove(int cell) {
        int blank = PuzzleBoard.findBlank(board);
        // Fixed cells are refused here as well, so a bad path cannot undo finished work.
        if (!PuzzleBoard.isAdjacent(size, cell, blank) || fixed[cell]) {
            throw new IllegalStateException("Invalid solver move");
        }
        board[blank] = board[cell];
        board[cell] = 0;
        moves.add(cell);
    }
}

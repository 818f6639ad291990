/*
 * Undo record that holds the current board, an optional backup board, a generation counter and a
 * validity flag. The constructor checks that these fit together, invalidate empties the record,
 * and matches tests a request against it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import java.util.Arrays;

import holder.TypedHolder;

/** Undo state with a generation that invalidates older requests. */
public final class UndoRecord {
  public GameBoard state;
  public GameBoard backupState;
  public long generation;
  public boolean valid;

  /**
   * Counts occupied cells; for example, {2, 0, 4, 0} gives 2.
   */
  public static int countNonZero(int[] array) {
    int count = 0;
    for (int i : array) if (i != 0) count++;
    return count;
  }

  public UndoRecord(GameBoard state, GameBoard backup, long generation, boolean valid) {
    // The state must be present, the generation must be at least the state's score and any
    // backup's score, and a backup must have the same board size; for example, generation 100 with
    // a state score of 120 throws.
    if (state == null
        || generation < state.score
        || backup != null
            && (generation < backup.score
                || TypedHolder.getBoardSize(backup.tiles) != TypedHolder.getBoardSize(state.tiles))) {
      throw new IllegalArgumentException("Invalid archive");
    }
    this.state = state;
    this.backupState = backup;
    this.generation = generation;
    this.valid = valid;
  }

  /**
   * Bumping the generation makes any request that captured the old generation fail matches, and
   * both boards are dropped.
   */
  public void invalidate() {
    generation++;
    valid = false;
    state = null;
    backupState = null;
  }

  /**
   * True only for a valid record with the same generation whose current tiles equal both arrays;
   * an invalidated record fails on valid first, so its null state is never read.
   */
  public boolean matches(long generation, int[] current, int[] incoming) {
    return valid
        && generation == this.generation
        && Arrays.equals(current, incoming)
        && Arrays.equals(state.tiles, current);
  }

  /**
   * Leaves state null and valid false, so matches returns false without reading the state.
   */
  public UndoRecord() {}
}

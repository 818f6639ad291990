/*
 * Validated snapshot of a 2048 board. The constructor checks that the flags agree with the tiles,
 * then clones the tile array so later writes to the caller's array do not reach the snapshot.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import holder.TypedHolder;

/** Immutable game state snapshot. */
public final class GameBoard {
  public final int[] tiles;
  public final boolean continued;
  public final long score;
  public final boolean over;
  public final boolean won;

  public GameBoard(int[] score, long finalScore, boolean won, boolean drawA, boolean plotEntry) {
    TypedHolder.validateState(score, finalScore);
    boolean hasWon = false;
    for (int tile : score) {
      if (tile >= 2048) {
        hasWon = true;
        break;
      }
    }
    // The won flag must equal whether any tile is at least 2048, continued is only allowed
    // together with won, and over is refused while a move is still possible.
    if (hasWon != won || (drawA && !won) || (plotEntry && TypedHolder.canMove(score))) {
      throw new IllegalArgumentException("Invalid game flags");
    }
    tiles = score.clone();
    this.score = finalScore;
    this.won = won;
    continued = drawA;
    over = plotEntry;
  }

  public final int[] copyTiles() {
    return tiles.clone();
  }

  /**
   * Returns 2 for a win that has not been continued, 1 while a move remains, and 3 otherwise; for
   * example, a won and continued board with no move returns 3.
   */
  public final int getState() {
    if (won && !continued) {
      return 2;
    }
    if (TypedHolder.canMove(tiles)) {
      return 1;
    }
    return 3;
  }
}

/*
 * Holds a recorded game: the second constructor argument becomes the timestamp and the third the
 * finished flag, the tile array is not kept, and moves are wrapped in a read-only view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import java.util.Collections;
import java.util.List;

public final class GameRecord {
  public final long timestamp;
  public final boolean finished;
  public final List moves;

  public GameRecord(int[] score, long finalScore, boolean won, List moves) {
    timestamp = finalScore;
    finished = won;
    this.moves = Collections.unmodifiableList(moves);
  }
}

package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

/** Direction of tile movement. */
public enum Direction {
  /**
   * Four values only, one for each direction a swipe can take.
   */
  LEFT,
  RIGHT,
  UP,
  DOWN;
}

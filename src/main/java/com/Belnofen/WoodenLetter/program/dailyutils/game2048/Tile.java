/*
 * Value object for one board tile, holding its value with its column and row.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

/** Tile placed on a board. */
public final class Tile {
  public final int value;
  public final int column;
  public final int row;

  public Tile(int value, int column, int row) {
    this.row = row;
    this.column = column;
    this.value = value;
  }
}

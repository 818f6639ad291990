/*
 * Immutable pairing of a tile index with x and y offsets; the constructor takes the offsets before
 * the index.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class TileOffset {
    public final int index;
    public final float dx;
    public final float dy;

    public TileOffset(float dx, float dy, int index) {
        this.index = index;
        this.dx = dx;
        this.dy = dy;
    }
}

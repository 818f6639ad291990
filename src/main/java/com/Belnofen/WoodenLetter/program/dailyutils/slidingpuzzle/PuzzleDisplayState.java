/*
 * Mutable holder for an animated element's active flag, position, scale, alpha, size, start time
 * and duration.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

public final class PuzzleDisplayState {
    public boolean active;
    public float x;
    public float y;
    public float scale;
    public float alpha;
    public float width;
    public float height;
    public long startMillis;
    public long durationMillis;
}

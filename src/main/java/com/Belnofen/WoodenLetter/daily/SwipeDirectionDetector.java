/*
 * Locks a gesture to horizontal or vertical once it moves further than the slop from the start
 * point held in startX and startY. Until then it reports PENDING.
 */
package com.Belnofen.WoodenLetter.daily;

public final class SwipeDirectionDetector {
    public float startX;
    public float startY;
    public final float slop;
    public ScrollDirection direction;

    public SwipeDirectionDetector(float f) {
        this.slop = f;
        this.direction = ScrollDirection.PENDING;
    }

    public final ScrollDirection updateDirection(float f, float f2) {
        // Once set, the direction stays fixed for later moves. For example, with slop 8, a move of
        // 10 in x and 3 in y gives HORIZONTAL, and equal moves give VERTICAL.
        if (this.direction == ScrollDirection.PENDING) {
            float abs = Math.abs(f - this.startX);
            float abs2 = Math.abs(f2 - this.startY);
            if (Math.max(abs, abs2) > this.slop) {
                this.direction = abs > abs2 ? ScrollDirection.HORIZONTAL : ScrollDirection.VERTICAL;
            }
        }
        return this.direction;
    }
}

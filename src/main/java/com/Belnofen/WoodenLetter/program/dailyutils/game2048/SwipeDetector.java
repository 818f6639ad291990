/*
 * Turns a finger's displacement from the stored down point into a move. resolveMove handles a
 * sliding-puzzle layout: it picks the dominant axis, finds the tile next to the blank on the side
 * opposite the drag, and returns its offset. resolveDirection maps a drag to one of four
 * directions. armed links the two methods: resolveDirection requires it false and sets it, while
 * resolveMove requires it true and clears it, so each fires at most once per arming.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.PuzzleBoard2;
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.TileOffset;

public final class SwipeDetector {
    public final float touchSlop;
    public float downX;
    public float downY;
    public boolean armed;
    public int pendingIndex = -1;

    public SwipeDetector(float touchSlop, int variant) {
        switch (variant) {
            case 1:
                this.touchSlop = Math.max(1f, touchSlop);
                return;
            default:
                this.touchSlop = Math.max(1f, touchSlop);
                return;
        }
    }

    public TileOffset resolveMove(float x, float y, int slotSize, int[] layout) {
        if (!armed) return null;
        float horizontal = x - downX;
        float vertical = y - downY;
        float absHorizontal = Math.abs(horizontal);
        float absVertical = Math.abs(vertical);
        // A drag shorter than touchSlop is rejected, and so is one too diagonal, since the
        // dominant axis must be at least 1.25 times the other. For example, dx 30 and dy 26 fail
        // because 30 < 32.5.
        if (Math.max(absHorizontal, absVertical) < touchSlop
                || Math.max(absHorizontal, absVertical) <
                Math.min(absHorizontal, absVertical) * 1.25f) return null;
        int columnMove = absHorizontal > absVertical
                ? (horizontal > 0f ? 1 : -1) : 0;
        int rowMove = absVertical >= absHorizontal
                ? (vertical > 0f ? 1 : -1) : 0;
        int blank = PuzzleBoard2.findBlank(layout);
        // The source tile sits one step against the drag from the blank. With slotSize 4 and blank
        // 5, a drag to the right gives fromIndex 4.
        int fromIndex = blank - rowMove * slotSize - columnMove;
        // The adjacency check rejects neighbours that wrap across rows. A pendingIndex of 0
        // accepts any tile, and any other value must equal the tile's value.
        if (fromIndex < 0 || fromIndex >= layout.length
                || !PuzzleBoard2.isAdjacent(
                slotSize, fromIndex, blank)
                || pendingIndex != 0 && layout[fromIndex] != pendingIndex) return null;
        armed = false;
        // Only the chosen axis keeps its displacement, and the other is zeroed.
        return new TileOffset(columnMove == 0 ? 0f : horizontal,
                rowMove == 0 ? 0f : vertical, fromIndex);
    }

    public Direction resolveDirection(
            float x, float y, int pointerId) {
        // The pointer id must match a non-negative pendingIndex.
        if (pendingIndex < 0 || pendingIndex != pointerId
                || armed) return null;
        float horizontal = x - downX;
        float vertical = y - downY;
        if (Math.max(Math.abs(horizontal), Math.abs(vertical))
                < touchSlop) return null;
        armed = true;
        // Ties go to the vertical axis.
        if (Math.abs(horizontal) > Math.abs(vertical)) {
            return horizontal > 0f
                    ? Direction.RIGHT : Direction.LEFT;
        }
        return vertical > 0f
                ? Direction.DOWN : Direction.UP;
    }

}

/*
 * Tracks a ruler's visible range as a left and a right edge value, with an extra baseOffset added
 * when an edge is read back. setOffset moves one edge, clamps it so that 0 ≤ left ≤ right ≤
 * maxOffset, and records that edge in side. canMove then answers for that edge. settle pulls the
 * range back when maxOffset has dropped below the right edge. Nothing scrolls while maxOffset is
 * not positive.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

/**
 * 标尺滚动状态管理器
 */
public final class RulerScroller {

    // 滚动状态
    public double leftValue = 0.0;
    public double rightValue = 0.0;
    public EdgeSide side;

    // 缓存值
    public double maxOffset = 0.0;
    public double baseOffset = 0.0;

    // 生命周期
    public boolean running = false;
    public double startValue = 0.0;

    /**
     * 判断是否可以向指定方向滚动
     */
    public final boolean canMove(int delta) {
        // A null side is not LEFT, so it falls through to the right-edge rules below.
        if (!isScrollable() || running || delta == 0) return false;
        if (side == EdgeSide.LEFT) {
            if (delta < 0) return leftValue > 0;
            return leftValue < rightValue;
        }
        if (delta < 0) return rightValue > leftValue;
        return rightValue < maxOffset;
    }

    /**
     * 强制回弹到最大范围内
     */
    public final void settle() {
        if (!isScrollable()) return;
        if (rightValue <= maxOffset) return;
        // Keeps the range's width. For example, left 30, right 120 and max 100 give span 90, right
        // 100 and left 10.
        double span = rightValue - leftValue;
        rightValue = maxOffset;
        leftValue = Math.max(0.0, rightValue - span);
        // A span wider than maxOffset cannot fit, so left is floored at 0 and running is cleared.
        if (span > maxOffset) {
            running = false;
        }
    }

    /**
     * 获取当前偏移量
     */
    public final double getOffset(EdgeSide forSide) {
        return baseOffset + (forSide == EdgeSide.LEFT ? leftValue : rightValue);
    }

    /**
     * 设置指定方向的偏置值
     */
    public final void setOffset(EdgeSide forSide, double value) {
        side = forSide;
        if (forSide == EdgeSide.LEFT) {
            // Each edge is clamped against the other, so neither can cross it.
            leftValue = Math.max(0.0, Math.min(value, rightValue));
        } else {
            rightValue = Math.max(leftValue, Math.min(value, maxOffset));
        }
    }

    /**
     * 是否可以滚动
     */
    public final boolean isScrollable() {
        return maxOffset > 0.0;
    }
}

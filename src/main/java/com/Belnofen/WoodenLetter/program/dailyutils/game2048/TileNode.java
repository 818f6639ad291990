/*
 * One animated tile, or a merge node whose two children ride along with it. Position eases from
 * origin to target over speed time units starting at startTime. mergeTime and spawnTime are -1
 * when unset and start effects lasting weight units. Every method that recurses reads second
 * whenever first is set, so the two children are expected to be set together.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

public final class TileNode {
    public final int value;
    public float targetX;
    public float targetY;
    public float originX;
    public float originY;
    public long startTime;
    public long mergeTime = -1;
    public long spawnTime = -1;
    public int speed = 1;
    public int weight = 1;
    public TileNode first;
    public TileNode second;

    public TileNode(float x, float y, int value) {
        this.value = value;
        targetX = x;
        originX = x;
        targetY = y;
        originY = y;
    }

    public final float getAnimatedX(long now) {
        float distance = targetX - originX;
        long elapsed = now - startTime;
        // With origin 0, target 2 and half of speed elapsed, the result is 0 + 2 * 0.875 = 1.75.
        return originX + distance *
                TileAnimator.easeOutCubic(TileAnimator.getProgress(
                        speed, elapsed));
    }

    public final float getAnimatedY(long now) {
        float distance = targetY - originY;
        long elapsed = now - startTime;
        return originY + distance *
                TileAnimator.easeOutCubic(TileAnimator.getProgress(
                        speed, elapsed));
    }

    public final void writeVertex(float parentX, float parentY, long now, float[] vertices) {
        float x = parentX + getAnimatedX(now);
        float y = parentY + getAnimatedY(now);
        if (first != null) {
            first.writeVertex(x, y, now, vertices);
            second.writeVertex(x, y, now, vertices);
            return;
        }
        // Sums x and y weighted by value plus the total value, so dividing the first two slots by
        // the third gives the value-weighted centre of all leaves.
        vertices[0] += x * value;
        vertices[1] += y * value;
        vertices[2] += value;
    }

    public final long getFinishTime() {
        // The finish time is the later of the movement's end and the effect's end, with an unset
        // effect time counted as -1, and it then also takes the latest finish among the children.
        long finish = Math.max(startTime + speed, Math.max(
                mergeTime, spawnTime) + weight);
        return first == null ? finish : Math.max(finish,
                Math.max(first.getFinishTime(),
                        second.getFinishTime()));
    }

    public final int countLeaves() {
        return first == null ? 1
                : first.countLeaves() + second.countLeaves();
    }

    public final void prune(long now) {
        if (first == null) return;
        // Once now reaches mergeTime, the children are dropped and the node draws as one tile.
        // Before that, pruning carries on into each child.
        if (now >= mergeTime) {
            first = null;
            second = null;
            return;
        }
        first.prune(now);
        second.prune(now);
    }
}

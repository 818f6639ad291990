/*
 * Flattens a board of animated TileNodes into a fixed pool of 64 reusable Tile particles for
 * drawing. setBoard builds one node for each nonzero cell at its column and row. emitTile walks a
 * node tree, adding each parent's animated position to its children so merged pieces move with
 * their parent, and fills the next particle with position, scale and alpha.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import expr.Tile;

import holder.TypedHolder;

public final class TileAnimator {
    public final Tile[] particles = new Tile[64];
    public TileNode[] tiles = new TileNode[4 * 4];
    public int boardWidth = 4;
    public long timestamp;
    public int particleCount;

    public TileAnimator() {
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Tile();
        }
    }

    /**
     * Progress 0.5 gives 1 - 0.125 = 0.875: fast at first, then slowing to 1.
     */
    public static float easeOutCubic(float progress) {
        float inverse = 1f - progress;
        return 1f - inverse * inverse * inverse;
    }

    public static float getProgress(int duration, long elapsed) {
        // The result is clamped to [0, 1], so an elapsed time before the start gives 0 and one
        // past the duration gives 1.
        return Math.max(0f, Math.min(1f, elapsed / (float) duration));
    }

    public final void emitTile(TileNode tile, float parentX, float parentY, long now) {
        float x = parentX + tile.getAnimatedX(now);
        float y = parentY + tile.getAnimatedY(now);
        if (tile.first != null) {
            emitTile(tile.first, x, y, now);
            emitTile(tile.second, x, y, now);
            return;
        }
        // Every leaf takes the next slot, so a pass can emit at most 64 leaves.
        Tile particle = particles[particleCount++];
        particle.value = tile.value;
        particle.x = x;
        particle.y = y;
        particle.scale = 1f;
        particle.alpha = 1f;
        // A spawn grows the tile from 0.82 to full scale while fading it in. A merge, checked only
        // when there is no spawn, pulses the scale up to 1.07 at mid-progress and back to 1.
        if (tile.spawnTime >= 0) {
            float progress = getProgress(
                    tile.weight, now - tile.spawnTime);
            particle.scale =
                    0.82f + 0.18f * easeOutCubic(progress);
            particle.alpha = easeOutCubic(progress);
        } else if (tile.mergeTime >= 0) {
            float progress = getProgress(
                    tile.weight, now - tile.mergeTime);
            particle.scale =
                    1f + 0.07f * (float) Math.sin(Math.PI * progress);
        }
    }

    public final void setBoard(int[] tiles) {
        // Cell i maps to column i % width and row i / width. With width 4, cell 6 lands at (2, 1).
        boardWidth = TypedHolder.getBoardSize(tiles);
        this.tiles = new TileNode[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            this.tiles[i] = tiles[i] == 0 ? null
                    : new TileNode(i % boardWidth,
                    i / boardWidth, tiles[i]);
        }
        timestamp = 0L;
    }
}

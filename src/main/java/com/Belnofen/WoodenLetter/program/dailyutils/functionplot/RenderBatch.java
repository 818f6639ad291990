/*
 * Value holder for one draw call: a vertex FloatBuffer, a vertex count, a mode int and a color
 * float array. equals and hashCode use FloatBuffer's own equals and hashCode, which depend on the
 * remaining contents from position to limit, and on the color array's contents. As a result,
 * moving a buffer's position or writing into it changes the batch's hash.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * 渲染批次
 */
public final class RenderBatch {
    public final FloatBuffer vertices;
    public final int count;
    public final int mode;
    public final float[] color;

    public RenderBatch(FloatBuffer vertices, int count, int mode, float[] color) {
        this.vertices = vertices;
        this.count = count;
        this.mode = mode;
        this.color = color;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenderBatch)) return false;
        RenderBatch other = (RenderBatch) o;
        // vertices must be non-null here and in hashCode, while color may be null because the
        // Arrays methods accept null.
        return this.vertices.equals(other.vertices) &&
                this.count == other.count &&
                this.mode == other.mode &&
                Arrays.equals(this.color, other.color);
    }

    public int hashCode() {
        int result = this.vertices.hashCode();
        result = 31 * result + this.count;
        result = 31 * result + this.mode;
        result = 31 * result + Arrays.hashCode(this.color);
        return result;
    }

    public String toString() {
        return "Batch(" +
                "vertices=" + this.vertices + ", " +
                "count=" + this.count + ", " +
                "mode=" + this.mode + ", " +
                "color=" + Arrays.toString(this.color) +
                ")";
    }
}

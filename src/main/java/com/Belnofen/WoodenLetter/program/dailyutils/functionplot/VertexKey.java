/*
 * Immutable triple of long coordinates with value-based equals and hashCode, usable as a hash-map
 * key.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

public final class VertexKey {
    public final long x;
    public final long y;
    public final long z;

    public VertexKey(long x, long y, long z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VertexKey)) return false;
        VertexKey other = (VertexKey) o;
        return this.x == other.x && this.y == other.y && this.z == other.z;
    }

    public int hashCode() {
        // 将三个 long 合并为 hashCode
        int result = (int) this.x ^ (int) (this.x >>> 32);
        result = 31 * result + (int) (this.y ^ (this.y >>> 32));
        result = 31 * result + (int) (this.z ^ (this.z >>> 32));
        return result;
    }

    public String toString() {
        return "VertexKey(" +
                "x=" + this.x + ", " +
                "y=" + this.y + ", " +
                "z=" + this.z +
                ")";
    }
}

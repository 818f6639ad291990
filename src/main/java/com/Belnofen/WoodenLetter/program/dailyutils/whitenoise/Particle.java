/*
 * Mutable state for one ember particle: position, velocity, radius, alpha and two life values.
 * Equality and hashing cover all eight fields.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

/** 一粒灰烬粒子。 */
public final class Particle {
    public float x, y;
    public float vx, vy;
    public float radius;
    public int alpha;
    public float maxLife;
    public float life;

    /**
     * Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Particle)) return false;
        Particle other = (Particle) o;
        if (Float.compare(x, other.x) != 0) return false;
        if (Float.compare(y, other.y) != 0) return false;
        if (Float.compare(vx, other.vx) != 0) return false;
        if (Float.compare(vy, other.vy) != 0) return false;
        if (Float.compare(radius, other.radius) != 0) return false;
        if (alpha != other.alpha) return false;
        if (Float.compare(maxLife, other.maxLife) != 0) return false;
        return Float.compare(life, other.life) == 0;
    }

    @Override public int hashCode() {
        // floatToIntBits treats floats the way Float.compare does, so equal particles hash
        // equally. Because every field is mutable, the hash changes whenever any value is updated.
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(vx);
        result = 31 * result + Float.floatToIntBits(vy);
        result = 31 * result + Float.floatToIntBits(radius);
        result = 31 * result + alpha;
        result = 31 * result + Float.floatToIntBits(maxLife);
        result = 31 * result + Float.floatToIntBits(life);
        return result;
    }

    @Override public String toString() {
        return "Ember(x=" + x + ", y=" + y + ", vx=" + vx + ", vy=" + vy + ", radius=" + radius + ", alpha=" + alpha + ", maxLife=" + maxLife + ", life=" + life + ")";
    }
}

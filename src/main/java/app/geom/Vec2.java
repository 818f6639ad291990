/*
 * Immutable 2D pair of doubles with no behaviour beyond its fields.
 */
package app.geom;

public final class Vec2 {
    public final double x;
    public final double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

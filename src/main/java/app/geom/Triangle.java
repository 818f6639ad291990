/*
 * Immutable triple of Vec3 corners, stored as given with no validation.
 */
package app.geom;

public final class Triangle {
    public final Vec3 a;
    public final Vec3 b;
    public final Vec3 c;

    public Triangle(Vec3 a, Vec3 b, Vec3 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

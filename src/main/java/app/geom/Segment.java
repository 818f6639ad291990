/*
 * Immutable pair of Vec3 endpoints, stored as given with no checks.
 */
package app.geom;

public final class Segment {
    public final Vec3 from;
    public final Vec3 to;

    public Segment(Vec3 from, Vec3 to) {
        this.from = from;
        this.to = to;
    }
}

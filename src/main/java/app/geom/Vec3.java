/*
 * Immutable 3D point of doubles with a validity check that SegmentCollector uses before keeping a
 * segment.
 */
package app.geom;

public final class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * A point is valid when each coordinate passes SurfaceMath.isFinite and is below 1e8 in
     * magnitude. Example: (0, 2e8, 1) fails on y.
     */
    public final boolean isValid() {
        return SurfaceMath.isFinite(x) && SurfaceMath.isFinite(y) && SurfaceMath.isFinite(z)
                && Math.abs(x) < 1.0E8 && Math.abs(y) < 1.0E8 && Math.abs(z) < 1.0E8;
    }
}

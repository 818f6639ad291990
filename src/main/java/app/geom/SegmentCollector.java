/*
 * Collects segments and drops any whose endpoints fail Vec3.isValid. It also holds an untyped list
 * of extra objects.
 */
package app.geom;

import java.util.ArrayList;

public final class SegmentCollector {
    public final ArrayList<Segment> segments = new ArrayList<>();
    public final ArrayList<Object> extras = new ArrayList<>();

    public static void addIfValid(SegmentCollector sink, Vec3 a, Vec3 b) {
        if (a.isValid() && b.isValid()) sink.segments.add(new Segment(a, b));
    }
}

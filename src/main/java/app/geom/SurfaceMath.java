/*
 * Turns parsed formulas into geometry and analysis results. buildMesh checks the ranges and parses
 * one to three formulas with FormulaParser. It then fills a SegmentCollector with one of several
 * samplers: a tetrahedral march over a 3D scalar grid (mode 6), marching triangles over a 2D grid
 * (mode 3), a parametric grid of chords and triangles (mode 5), or a polyline of chords along one
 * parameter (every other mode). addFace, addTriangle, refineTriangle and marchTriangle decide what
 * reaches the collector. analyze samples one coordinate to return a derivative, a Simpson integral
 * or bracketed roots, and the long loops throw CancellationException when the thread is
 * interrupted.
 */
package app.geom;

import java.util.ArrayList;

import app.capture.DialogItemClickListener;
import app.holder2.FormulaParser;

public abstract class SurfaceMath {

    // Adds the triangle unless it is degenerate relative to its longest edge.
    public static void addTriangle(SegmentCollector collector,
                                   Vec3 first,
                                   Vec3 second,
                                   Vec3 third) {
        // Edge vectors AB, AC and BC; the squared length of the longest one sets the scale for the
        // degeneracy test below.
        double abX = second.x - first.x, abY = second.y - first.y, abZ = second.z - first.z;
        double acX = third.x - first.x, acY = third.y - first.y, acZ = third.z - first.z;
        double bcX = third.x - second.x, bcY = third.y - second.y, bcZ = third.z - second.z;
        double longestEdgeSquared = Math.max(abX * abX + abY * abY + abZ * abZ,
                Math.max(acX * acX + acY * acY + acZ * acZ,
                        bcX * bcX + bcY * bcY + bcZ * bcZ));
        // Cross product AB x AC; its length is twice the triangle's area.
        double crossX = abY * acZ - abZ * acY;
        double crossY = abZ * acX - abX * acZ;
        double crossZ = abX * acY - abY * acX;
        double twiceAreaSquared = crossX * crossX + crossY * crossY + crossZ * crossZ;
        // Scale-free sliver test: (2·area)² must exceed 1e-24·L⁴, i.e. 2·area > 1e-12·L². Example:
        // a right triangle with legs 1 and 1 gives twiceAreaSquared 1 against L⁴ = 4, so it
        // passes. Collinear points give 0 and are dropped, and so do three equal points or any NaN
        // coordinate, because those comparisons are false.
        if (longestEdgeSquared > 0
                && twiceAreaSquared > longestEdgeSquared * longestEdgeSquared * 1e-24) {
            // Only the triangle goes into extras; unlike addFace, no edge segments are added.
            collector.extras.add(new Triangle(first, second, third));
        }
    }

    /**
     * Passes the coordinate in the first slot, zeros in the four slots after it and k in the last
     * one.
     */
    public static double evaluateAt(Expression expression, double coordinate, double k) {
        return expression.evaluate(coordinate, 0, 0, 0, 0, k);
    }

    /**
     * True for ordinary numbers; false for NaN and both infinities.
     */
    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * Same test as isFinite; buildMesh and marchTriangle call this one.
     */
    public static boolean isFiniteValue(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * Used between rows and samples of the mesh loops; the exception unwinds the whole build, so
     * the caller gets no collector back.
     */
    public static void checkInterrupted() { if (Thread.currentThread().isInterrupted()) throw new java.util.concurrent.CancellationException(); }

    // Mode 3: derivative at a point, mode 4: definite integral, otherwise sign-change root search.
    public static ArrayList<Vec2> analyze(
            int mode,
            String firstExpression,
            String secondExpression,
            double from,
            double to,
            double k,
            double at
    ) {
        // The span must be finite, increasing and at most 20000 wide; otherwise
        // IllegalArgumentException is thrown before any formula is parsed.
        if (!isFinite(from) || !isFinite(to) || from >= to || to - from > 20000) {
            throw new IllegalArgumentException("分析范围无效");
        }
        // Both formulas are parsed with the same variable string; the second stays null when no
        // source is given.
        Expression first = FormulaParser.evaluate(firstExpression, "xa");
        Expression second = secondExpression == null ? null : FormulaParser.evaluate(secondExpression, "xa");
        ArrayList<Vec2> points = new ArrayList<>();
        
        // Derivative mode uses from and to only for the check above and evaluates just at the
        // point at.
        if (mode == 3) {
            double slope = derivative(first, at, k);
            if (!isFinite(slope)) throw new IllegalArgumentException("此点导数不存在或不可计算");
            points.add(new Vec2(at, slope));
            return points;
        }
        if (mode == 4) {
            // Simpson's rule at 2048, 4096 and 8192 intervals. Each doubling should cut the error
            // about 16-fold, so the coarse pair gets 16 times the fine pair's tolerance. Example:
            // fine = 2.0 gives a tolerance of 2e-7. The result is rejected if fine and medium
            // differ by more than 2e-7, or medium and coarse by more than 3.2e-6.
            double coarse = simpsonIntegrate(first, from, to, k, 2048);
            double medium = simpsonIntegrate(first, from, to, k, 4096);
            double fine = simpsonIntegrate(first, from, to, k, 8192);
            double tolerance = 1e-7 * Math.max(1.0, Math.abs(fine));
            if (Math.abs(fine - medium) > tolerance || Math.abs(medium - coarse) > tolerance * 16.0) {
                throw new IllegalArgumentException("数值积分未收敛，请缩小范围并检查间断点");
            }
            // The single result point holds the upper bound as x and the integral as y.
            points.add(new Vec2(to, fine));
            return points;
        }
        // Mode 0 compares the two sources with all whitespace removed and throws if they match;
        // formulas that are written differently but are equal still pass.
        if (mode == 0 && secondExpression != null
                && firstExpression.replaceAll("\\s+", "")
                .equals(secondExpression.replaceAll("\\s+", ""))) {
            throw new IllegalArgumentException("两个表达式相同，交点不唯一");
        }
        // Only mode 0 checks here that the second expression exists.
        if (mode == 0 && second == null) throw new IllegalArgumentException("交点分析需要选择两条显式函数");
        // The root search runs on this combined expression, built from the mode and both parsed
        // expressions, and looks for places where its sign changes.
        Expression difference = new DialogItemClickListener(mode, first, second);
        // 2048 equal subintervals; step is reused below as the spacing test for duplicate roots.
        int samples = 2048;
        double step = (to - from) / samples;
        double left = from, leftValue = evaluateAt(difference, left, k);
        for (int i = 1; i <= samples; i++) {
            // The interrupt flag is polled only every 32 samples.
            if (i % 32 == 0 && Thread.currentThread().isInterrupted()) throw new java.util.concurrent.CancellationException();
            double right = from + step * i, rightValue = evaluateAt(difference, right, k);
            // A subinterval is skipped unless both ends are finite and bracket zero, with an end
            // value of exactly zero counting as a bracket; the window then slides so that right
            // becomes the next left.
            if (!isFinite(leftValue) || !isFinite(rightValue) || !(leftValue <= 0 && rightValue >= 0
                    || leftValue >= 0 && rightValue <= 0)) {
                left = right; leftValue = rightValue; continue;
            }
            // Bisection keeps the bracket [low, high], and leftValue is updated whenever low
            // moves, so it stays the value at low. 45 halvings shrink a bracket of width 1 to
            // about 2.8e-14.
            double low = left, high = right;
            for (int iteration = 0; iteration < 45; iteration++) {
                double middle = (low + high) / 2, middleValue = evaluateAt(difference, middle, k);
                // A non-finite midpoint stops refinement early and keeps the current bracket.
                if (!isFinite(middleValue)) break;
                if (leftValue <= 0 && middleValue >= 0 || leftValue >= 0 && middleValue <= 0) high = middle;
                else { low = middle; leftValue = middleValue; }
            }
            // A root is accepted only if the combined expression is within 1e-5 of zero there, so
            // a sign change caused by a large jump is not reported. The stored y is the first
            // expression's value, not the difference.
            double x = (low + high) / 2, residual = Math.abs(evaluateAt(difference, x, k)),
                    value = evaluateAt(first, x, k);
            // A root closer than 0.2·step to the one stored last is a duplicate. For example, a
            // zero exactly on a sample boundary brackets both neighboring subintervals.
            if (residual < 1e-5 && isFinite(value) && (points.isEmpty()
                    || Math.abs(points.get(points.size() - 1).x - x) > step * 0.2)) {
                points.add(new Vec2(x, value));
            }
            // Output is capped at 128 points.
            if (points.size() >= 128) return points;
            left = right; leftValue = rightValue;
        }
        return points;
    }

    /** The value that mode 2 searches for sign changes: the slope, whose roots are the extrema. */
    public static double evaluateAlternate(Expression expression, double x, double k) {
        return derivative(expression, x, k);
    }

    public static double derivative(Expression expression, double x, double k) {
        // Central difference with step scale·1e-5, where scale is at least 1. Example: x = 0.5
        // gives step 1e-5 and x = 1000 gives 0.01. A non-finite sample makes the result
        // non-finite.
        double scale = Math.max(1, Math.abs(x)), step = Math.max(1e-5, scale * 1e-5);
        return (evaluateAt(expression, x + step, k) - evaluateAt(expression, x - step, k)) / (2 * step);
    }

    /**
     * Composite Simpson's rule; the 1,4,2,…,4,1 weights need an even interval count, and every
     * caller here passes a power of two.
     */
    public static double simpsonIntegrate(Expression expression, double from, double to, double k, int intervals) {
        double sum = 0, step = (to - from) / intervals;
        for (int i = 0; i <= intervals; i++) {
            if (i % 32 == 0 && Thread.currentThread().isInterrupted()) {
                throw new java.util.concurrent.CancellationException();
            }
            double y = evaluateAt(expression, from + i * step, k);
            // A non-finite sample or one above 1e12 in magnitude aborts the integral with
            // IllegalArgumentException.
            if (!isFinite(y) || Math.abs(y) > 1e12) {
                throw new IllegalArgumentException("积分范围存在无效值或奇点");
            }
            // Weight 1 at both ends, 4 at odd indices and 2 at interior even indices. Example:
            // intervals = 2 on [0, 2] for x² gives sum 0 + 4·1 + 4 = 8, step 1, result 8/3, which
            // is exact.
            sum += (i == 0 || i == intervals ? 1 : i % 2 == 0 ? 2 : 4) * y;
        }
        return sum * step / 3;
    }

    /**
     * Nested hypot avoids overflow and underflow of the intermediate squares.
     */
    public static double distance(Vec3 first, Vec3 second) {
        return Math.hypot(Math.hypot(first.x - second.x, first.y - second.y),
                first.z - second.z);
    }

    public static Vec3 interpolate(
            Vec3[] corners,
            double[] values,
            int first,
            int second
    ) {
        // Linear zero crossing along the edge, with t = v₁/(v₁ − v₂). Example: values -1 and 3
        // give t = 0.25, a quarter of the way from the first corner. Callers pair a corner below
        // zero with one at or above zero, so the denominator is never zero.
        double t = values[first] / (values[first] - values[second]);
        return new Vec3(
                corners[first].x + t
                        * (corners[second].x - corners[first].x),
                corners[first].y + t
                        * (corners[second].y - corners[first].y),
                corners[first].z + t
                        * (corners[second].z - corners[first].z)
        );
    }

    public static Vec3 surfacePoint(
            int mode,
            Expression[] expressions,
            double a,
            double b,
            double k
    ) {
        // Every expression receives a in slots one, three and four, b in slots two and five, and k
        // last.
        double first = expressions[0].evaluate(
                a,
                b,
                a,
                a,
                b,
                k
        );
        // Mode 2 uses the first value as a radius and a as the angle, giving a point in the z = 0
        // plane.
        if (mode == 2) {
            return new Vec3(first * Math.cos(a), first * Math.sin(a), 0);
        }
        // Mode 0 plots the value against a directly; modes 0 and 2 read only the first expression.
        if (mode == 0) return new Vec3(a, first, 0);
        double y = expressions[1].evaluate(
                a,
                b,
                a,
                a,
                b,
                k
        );
        // Mode 1 has two formulas, so z stays 0; modes 4 and 5 read the third.
        double z = mode == 1 ? 0 : expressions[2].evaluate(
                a,
                b,
                a,
                a,
                b,
                k
        );
        return new Vec3(first, y, z);
    }

    // Adds the chord a-b only if it is short and the midpoint stays close to it.
    public static void refineTriangle(
            SegmentCollector collector,
            Vec3 a,
            Vec3 b,
            Vec3 midpoint,
            double range
    ) {
        // Midpoint of the straight chord, compared below with the sampled midpoint of the curve.
        double chordX = (a.x + b.x) / 2;
        double chordY = (a.y + b.y) / 2;
        double chordZ = (a.z + b.z) / 2;
        // The chord is dropped if any point is invalid, if it is longer than four range widths, or
        // if the sampled midpoint is off the chord midpoint by more than max(range/1000,
        // 0.15·chord length). Example: with range 10, a chord of length 1 may deviate by 0.15, and
        // a chord of length 50 is rejected outright.
        if (!a.isValid() || !b.isValid() || !midpoint.isValid()
                || distance(a, b) > 4 * range
                || Math.hypot(Math.hypot(midpoint.x - chordX, midpoint.y - chordY),
                midpoint.z - chordZ) > Math.max(range / 1000,
                distance(a, b) * 0.15)) return;
        SegmentCollector.addIfValid(collector, a, b);
    }

    public static void addFace(
            SegmentCollector collector,
            Vec3 a,
            Vec3 b,
            Vec3 c
    ) {
        // Cross product of the two edges from a; a squared length under 1e-24 marks the face as
        // degenerate. This threshold is absolute, unlike the relative one in addTriangle.
        double abX = b.x - a.x, abY = b.y - a.y, abZ = b.z - a.z;
        double acX = c.x - a.x, acY = c.y - a.y, acZ = c.z - a.z;
        double cx = abY * acZ - abZ * acY, cy = abZ * acX - abX * acZ, cz = abX * acY - abY * acX;
        if (!a.isValid() || !b.isValid() || !c.isValid() || cx * cx + cy * cy + cz * cz < 1e-24) return;
        // A kept face adds one triangle and its three edges, so an edge shared with a neighboring
        // face is added once for each face.
        collector.extras.add(new Triangle(a, b, c));
        collector.segments.add(new Segment(a, b));
        collector.segments.add(new Segment(b, c));
        collector.segments.add(new Segment(c, a));
    }

    /**
     * Unit-cube corner offsets as {dx, dy, dz}; the index order matches the eight values gathered
     * for each cell in buildMesh.
     */
    public static final int[][] CUBE_CORNERS = {
            {0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1},
            {1, 1, 1}, {0, 1, 1}
    };
    // Six tetrahedra per cube, all sharing the diagonal from corner 0 to corner 6.
    public static final int[][] CUBE_FACES = {
            {0, 5, 1, 6}, {0, 1, 2, 6}, {0, 2, 3, 6}, {0, 3, 7, 6}, {0, 7, 4, 6},
            {0, 4, 5, 6}
    };

    public static SegmentCollector buildMesh(
            int mode,
            String[] formulas,
            double start,
            double end,
            double yStart,
            double yEnd,
            int samples,
            double k
    ) {
        // Only mode 5 uses the second range, but it is checked for every mode, so callers must
        // pass a valid pair even when it is ignored.
        if (!isFiniteValue(yStart) || !isFiniteValue(yEnd) || yStart >= yEnd || yStart < -10000 || yEnd > 10000) {
            throw new IllegalArgumentException("Second coordinate range is invalid");
        }
        // The main range must lie within ±10000 and be at least 1e-6 wide.
        if (!isFiniteValue(start) || !isFiniteValue(end) || start >= end
                || Math.abs(start) > 10000 || Math.abs(end) > 10000
                || end - start < 1e-6) {
            throw new IllegalArgumentException(
                    "Range must be finite, increasing and within -10000..10000"
            );
        }
        if (!isFiniteValue(k)) {
            throw new IllegalArgumentException("Parameter must be finite");
        }
        if (mode < 0 || mode > 6) {
            throw new IllegalArgumentException("Unknown curve type");
        }
        // Formula count for each mode: 2 for mode 1, 3 for modes 4 and 5, and 1 otherwise.
        int expected = 1;
        if (mode == 1) {
            expected = 2;
        } else if (mode == 4 || mode == 5) {
            expected = 3;
        }
        if (formulas.length != expected) {
            throw new IllegalArgumentException("Wrong number of formulas");
        }
        Expression[] expressions = new Expression[expected];
        for (int i = 0; i < expected; i++) {
            String source = formulas[i];
            // For modes 3 and 6, an equation lhs=rhs becomes (lhs)-(rhs), so the field is zero
            // where the equation holds. split with limit -1 keeps trailing empty pieces, so "a="
            // yields two sides while "a=b=c" yields three and is rejected.
            if ((mode == 3 || mode == 6) && source.contains("=")) {
                String[] sides = source.split("=", -1);
                if (sides.length != 2) {
                    throw new IllegalArgumentException("Use a single =");
                }
                source = "(" + sides[0] + ")-(" + sides[1] + ")";
            }
            // The variable string depends on the mode: "xa" for mode 0, "xya" for 3, "uva" for 5,
            // "xyza" for 6, and "ta" for modes 1, 2 and 4.
            expressions[i] = FormulaParser.evaluate(
                    source,
                    mode == 0 ? "xa"
                                    : mode == 3 ? "xya"
                                            : mode == 5 ? "uva"
                                                    : mode == 6 ? "xyza"
                                                            : "ta"
            );
        }
        if (mode == 6) {
            // Implicit surface: sample the field on a grid and march tetrahedra.
            Expression expression = expressions[0];
            // Resolution is cbrt(clamped samples × 64), clamped to 23..55 and then made odd.
            // Example: 2048 gives cbrt(131072) ≈ 50.8, so 50, then 51; 64 gives 16, which is
            // raised to 23.
            int resolution = Math.max(23, Math.min(55,
                    (int) Math.cbrt(Math.max(64, Math.min(2048, samples)) * 64)));
            if (resolution % 2 == 0) {
                resolution++;
            }
            int n = resolution;
            // The cube spans start..end on all three axes; yStart and yEnd are not used here.
            double step = (end - start) / n;
            int side = n + 1;
            // Field values at the (n+1)³ grid nodes, stored x-fastest at index (z·side + y)·side +
            // x, so each node is evaluated once and shared by the neighboring cells.
            double[] field = new double[side * side * side];
            for (int z = 0; z <= n; z++) {
                for (int y = 0; y <= n; y++) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new java.util.concurrent.CancellationException();
                    }
                    for (int x = 0; x <= n; x++) {
                        // Node coordinates go in the first three slots, zeros in the next two and
                        // k last.
                        field[(z * side + y) * side + x] = expression.evaluate(
                                start + x * step,
                                start + y * step,
                                start + z * step,
                                0,
                                0,
                                k
                        );
                    }
                }
            }
            SegmentCollector collector = new SegmentCollector();
            for (int z = 0; z < n; z++) {
                for (int y = 0; y < n; y++) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new java.util.concurrent.CancellationException();
                    }
                    for (int x = 0; x < n; x++) {
                        // Gathers the cell's eight corner values in CUBE_CORNERS order and counts
                        // the corners below zero.
                        double[] values = new double[8];
                        boolean finite = true;
                        int inside = 0;
                        for (int i = 0; i < 8; i++) {
                            int[] c = CUBE_CORNERS[i];
                            double value = field[((z + c[2]) * side + y + c[1]) * side
                                    + x + c[0]];
                            values[i] = value;
                            finite &= !Double.isNaN(value) && !Double.isInfinite(value);
                            if (value < 0) {
                                inside++;
                            }
                        }
                        // A cell with any non-finite corner, or with all corners on one side of
                        // zero, produces no faces.
                        if (!finite || inside == 0 || inside == 8) {
                            continue;
                        }
                        Vec3[] corners = new Vec3[8];
                        for (int i = 0; i < 8; i++) {
                            int[] c = CUBE_CORNERS[i];
                            corners[i] = new Vec3(start + (x + c[0]) * step,
                                    start + (y + c[1]) * step, start + (z + c[2]) * step);
                        }
                        // Each tetrahedron is split by sign, and a value of exactly zero counts as
                        // above.
                        for (int[] face : CUBE_FACES) {
                            int[] below = new int[4];
                            int[] above = new int[4];
                            int belowCount = 0;
                            int aboveCount = 0;
                            for (int v : face) {
                                if (values[v] < 0) {
                                    below[belowCount++] = v;
                                } else {
                                    above[aboveCount++] = v;
                                }
                            }
                            if (belowCount == 0 || belowCount == 4) {
                                continue;
                            }
                            // One corner alone on its side: the surface cuts the three edges from
                            // that apex and forms one triangle.
                            if (belowCount == 1 || belowCount == 3) {
                                int apex = belowCount == 1 ? below[0] : above[0];
                                int[] base = belowCount == 1 ? above : below;
                                Vec3 a = interpolate(corners, values,
                                        apex, base[0]);
                                Vec3 b = interpolate(corners, values,
                                        apex, base[1]);
                                Vec3 d = interpolate(corners, values,
                                        apex, base[2]);
                                addFace(collector, a, b, d);
                            } else {
                                // Two corners on each side: the four crossings form a quad,
                                // emitted as two triangles that share the second–third edge.
                                Vec3 first = interpolate(corners, values,
                                        below[0], above[0]);
                                Vec3 second = interpolate(corners, values,
                                        below[0], above[1]);
                                Vec3 third = interpolate(corners, values,
                                        below[1], above[0]);
                                Vec3 fourth = interpolate(corners, values,
                                        below[1], above[1]);
                                addFace(collector, first, second, third);
                                addFace(collector, second, fourth, third);
                            }
                        }
                    }
                }
            }
            if (Thread.currentThread().isInterrupted()) {
                throw new java.util.concurrent.CancellationException();
            }
            return collector;
        }
        SegmentCollector collector = new SegmentCollector();
        // The sample count is clamped to 64..2048 for all remaining modes.
        int safeSamples = Math.max(64, Math.min(2048, samples));
                                if (mode == 3) {
            // Cells per side are three times the integer square root of the clamped samples,
            // clamped to 24..160. Example: 2048 gives 45·3 = 135, and 64 gives 24.
            int n = Math.max(24, Math.min(160, (int) Math.sqrt(safeSamples) * 3));
            double step = (end - start) / n;
            for (int row = 0; row < n; row++) {
                checkInterrupted();
                for (int column = 0; column < n; column++) {
                    // Each square cell of the start..end grid, used on both axes, is split along
                    // the p1–p3 diagonal into two triangles.
                    double y1 = start + row * step, y2 = start + (row + 1) * step;
                    Vec3 p1 = new Vec3(start + column * step, y1, 0);
                    Vec3 p2 = new Vec3(start + (column + 1) * step, y1, 0);
                    Vec3 p3 = new Vec3(start + (column + 1) * step, y2, 0);
                    Vec3 p4 = new Vec3(start + column * step, y2, 0);
                    marchTriangle(collector, expressions[0], p1, p2, p3, k);
                    marchTriangle(collector, expressions[0], p1, p3, p4, k);
                }
            }
        } else if (mode == 5) {
            int n = Math.max(12, Math.min(64, (int) Math.sqrt(safeSamples)));
            // The first pass draws parameter lines as chords: along a at each b row, and along b
            // at fixed a values. row runs to n inclusive so that the last line is drawn too.
            for (int row = 0; row <= n; row++) {
                checkInterrupted();
                for (int column = 0; column < n; column++) {
                    double a1 = start + (end - start) * column / n;
                    double a2 = start + (end - start) * (column + 1) / n;
                    double b1 = yStart + (yEnd - yStart) * row / n;
                    Vec3 p1 = surfacePoint(mode, expressions, a1, b1, k);
                    Vec3 p2 = surfacePoint(mode, expressions, a2, b1, k);
                    Vec3 p3 = surfacePoint(mode, expressions, (a1 + a2) / 2, b1, k);
                    // The chord length limit uses the width of the first range in both directions.
                    refineTriangle(collector, p1, p2, p3, end - start);
                    double a3 = start + (end - start) * row / n;
                    Vec3 p4 = surfacePoint(mode, expressions, a3, yStart + (yEnd - yStart) * column / n, k);
                    Vec3 p5 = surfacePoint(mode, expressions, a3, yStart + (yEnd - yStart) * (column + 1) / n, k);
                    Vec3 p6 = surfacePoint(mode, expressions, a3, yStart + (yEnd - yStart) * (column + 0.5) / n, k);
                    refineTriangle(collector, p4, p5, p6, end - start);
                }
            }
            // The second pass fills each parameter cell with two triangles. It does so only if all
            // four corners and the cell center are valid and neither diagonal is four range widths
            // or longer. p5 serves only that check.
            for (int row = 0; row < n; row++) {
                checkInterrupted();
                for (int column = 0; column < n; column++) {
                    double a1 = start + (end - start) * column / (double) n;
                    double aStep = (end - start) / (double) n;
                    double bStep = (yEnd - yStart) / (double) n;
                    double b1 = yStart + (yEnd - yStart) * row / (double) n;
                    Vec3 p1 = surfacePoint(mode, expressions, a1, b1, k);
                    double a2 = a1 + aStep;
                    Vec3 p2 = surfacePoint(mode, expressions, a2, b1, k);
                    double b2 = b1 + bStep;
                    Vec3 p3 = surfacePoint(mode, expressions, a2, b2, k);
                    Vec3 p4 = surfacePoint(mode, expressions, a1, b2, k);
                    Vec3 p5 = surfacePoint(mode, expressions, a1 + aStep / 2, b1 + bStep / 2, k);
                    if (p1.isValid() && p2.isValid() && p3.isValid() && p4.isValid() && p5.isValid()
                            && distance(p1, p3) < 4 * (end - start) && distance(p2, p4) < 4 * (end - start)) {
                        addTriangle(collector, p1, p2, p3);
                        addTriangle(collector, p1, p3, p4);
                    }
                }
            }
        } else {
            // Other modes draw the curve as safeSamples chords over start..end with the second
            // parameter fixed at 0. Each chord is tested against its sampled midpoint.
            for (int sample = 0; sample < safeSamples; sample++) {
                if (sample % 16 == 0) {
                    checkInterrupted();
                }
                double a = start + (end - start) * sample / safeSamples;
                double b = start + (end - start) * (sample + 1) / safeSamples;
                refineTriangle(collector, surfacePoint(mode, expressions, a, 0, k),
                        surfacePoint(mode, expressions, b, 0, k),
                        surfacePoint(mode, expressions, (a + b) / 2, 0, k), end - start);
            }
        }
        // A final interrupt check, so a cancel during the last rows still throws instead of
        // returning.
        checkInterrupted();
        return collector;
    }

    // Marching triangles: connects the zero crossings on the triangle's edges.
    public static void marchTriangle(
            SegmentCollector collector,
            Expression expression,
            Vec3 p1,
            Vec3 p2,
            Vec3 p3,
            double k
    ) {
        Vec3[] points = {p1, p2, p3};
        double[] values = {evaluatePoint(expression, p1, k),
                evaluatePoint(expression, p2, k), evaluatePoint(expression, p3, k)};
        for (double value : values) {
            if (!isFiniteValue(value)) {
                return;
            }
        }
        ArrayList<Vec3> intersections =
                new ArrayList<>(3);
        // Edge i→j has a crossing when its ends lie on opposite sides, with zero counted on the
        // non-positive side.
        for (int i = 0; i < 3; i++) {
            int j = (i + 1) % 3;
            if (!(values[i] <= 0 && values[j] > 0) && !(values[j] <= 0 && values[i] > 0)) continue;
            // The crossing is linearly interpolated and kept only if |f| there is at most 60% of
            // the larger end magnitude, or at most 1e-8, which drops sign changes where the field
            // does not approach zero. Example: ends -1 and 3 give t = 0.25, and the crossing is
            // kept if |f| ≤ 1.8.
            double t = values[i] / (values[i] - values[j]),
                    x = points[i].x + t * (points[j].x - points[i].x),
                    y = points[i].y + t * (points[j].y - points[i].y);
            Vec3 point = new Vec3(x, y, 0);
            double residual = Math.abs(evaluatePoint(expression, point, k));
            if (isFiniteValue(residual)
                    && residual <= Math.max(1e-8, Math.max(
                            Math.abs(values[i]),
                            Math.abs(values[j])
                    ) * 0.6)) {
                intersections.add(point);
            }
        }
        // Sign changes give either zero or two crossings. A segment is drawn only when both
        // survive the residual test, so one rejected crossing means the triangle adds nothing.
        if (intersections.size() == 2) {
            SegmentCollector.addIfValid(collector, intersections.get(0), intersections.get(1));
        }
    }

    public static double evaluatePoint(
            Expression expression,
            Vec3 point,
            double k
    ) {
        // Only x and y are passed and the middle slots are zero, so the point's z is ignored.
        return expression.evaluate(point.x, point.y, 0, 0, 0, k);
    }

}

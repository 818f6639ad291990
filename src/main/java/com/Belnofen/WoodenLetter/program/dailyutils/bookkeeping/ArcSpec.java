/*
 * Immutable value for one arc: an index plus start and sweep angles in degrees, with value-based
 * equality so equal arcs compare equal and can serve as hash keys.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

// 扇区弧段：序号、起始角度与扫过角度
public final class ArcSpec {

    public final int index;

    public final double startDegrees;

    public final double sweepDegrees;

    public ArcSpec(int index, double startDegrees, double sweepDegrees) {
        this.index = index;
        this.startDegrees = startDegrees;
        this.sweepDegrees = sweepDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArcSpec)) {
            return false;
        }
        ArcSpec other = (ArcSpec) o;
        if (this.index != other.index) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0;
        // doubleToLongBits in hashCode draws the same lines, so equal arcs always hash alike.
        if (Double.compare(this.startDegrees, other.startDegrees) != 0) {
            return false;
        }
        return Double.compare(this.sweepDegrees, other.sweepDegrees) == 0;
    }

    @Override
    public int hashCode() {
        // Folds fields as ((index*31) + hash(start))*31 + hash(sweep); e.g. index 2 gives 62
        // before the start-angle bits are added.
        int result = this.index * 31;
        long bits = Double.doubleToLongBits(this.startDegrees);
        int result2 = result + ((int) (bits ^ (bits >>> 32)));
        long bits2 = Double.doubleToLongBits(this.sweepDegrees);
        return (result2 * 31) + ((int) (bits2 ^ (bits2 >>> 32)));
    }

    @Override
    public String toString() {
        return "Arc(index=" + this.index + ", startDegrees=" + this.startDegrees + ", sweepDegrees=" + this.sweepDegrees + ")";
    }
}

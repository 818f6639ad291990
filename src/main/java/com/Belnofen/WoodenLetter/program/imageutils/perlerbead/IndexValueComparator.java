/*
 * Sorts boxed index numbers by looking each one up in the shared values array and comparing what
 * it finds, so a list of indices can be reordered by value while the array itself stays untouched.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import java.util.Comparator;

// Orders indices by the values they point to, largest first
public final class IndexValueComparator implements Comparator {
    public final int mode;
    public final int[] values;

    public IndexValueComparator(int[] values, int mode) {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public final int compare(Object obj, Object other) {
        // The operands are read as other-then-obj, which reverses the natural order. With values
        // {5, 9}, compare(0, 1) compares 9 with 5 and returns a positive result, so index 1 sorts
        // first. Each argument must be a Number that is a valid index into values.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(values[((Number) other).intValue()]).compareTo(values[((Number) obj).intValue()]);
            case 1:
                return Integer.valueOf(values[((Number) other).intValue()]).compareTo(values[((Number) obj).intValue()]);
            case 2:
                return Integer.valueOf(values[((Number) other).intValue()]).compareTo(values[((Number) obj).intValue()]);
            default:
                return Integer.valueOf(values[((Number) other).intValue()]).compareTo(values[((Number) obj).intValue()]);
        }
    }
}

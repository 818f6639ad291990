package com.google.android.material.timepicker;

/**
 * Three whole numbers kept together. For the crop screen: first is the aspect mode (1 free, 2 a
 * given ratio that can still be changed, 3 a fixed ratio) and second:third the ratio.
 */
public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

package com.google.android.material.timepicker;

/**
 * Three whole numbers kept together. For the crop screen: OooO00o is the aspect mode (1 free, 2 a
 * given ratio that can still be changed, 3 a fixed ratio) and OooO0O0:OooO0OO the ratio.
 */
public final class IntTriple {
    public final int OooO00o;
    public final int OooO0O0;
    public final int OooO0OO;

    public IntTriple(int first, int second, int third) {
        this.OooO00o = first;
        this.OooO0O0 = second;
        this.OooO0OO = third;
    }
}

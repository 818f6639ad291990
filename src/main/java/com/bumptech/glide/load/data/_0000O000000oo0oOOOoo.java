package com.bumptech.glide.load.data;

/**
 * Opaque check of the coupon helper: a fixed value that keeps its caller on its working branch.
 */
public final class _0000O000000oo0oOOOoo {
    private _0000O000000oo0oOOOoo() {
    }

    public static int ooO0O() {
        return 0;
    }
}

package com.google.android.material.internal;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o000O0000OoO {
    private _0000O000000o000O0000OoO() {
    }

    public static int ooO000() {
        return 0;
    }
}

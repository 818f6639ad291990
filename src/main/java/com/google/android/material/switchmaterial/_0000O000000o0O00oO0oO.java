package com.google.android.material.switchmaterial;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o0O00oO0oO {
    private _0000O000000o0O00oO0oO() {
    }

    public static int o0O0ooO() {
        return 0;
    }
}

package com.google.android.material.button;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0oO0OO0 {
    private _0oO0OO0() {
    }

    public static int _0000O000000o0o0ooo0oO() {
        return 1;
    }
}

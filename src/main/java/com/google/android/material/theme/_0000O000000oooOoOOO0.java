package com.google.android.material.theme;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oooOoOOO0 {
    private _0000O000000oooOoOOO0() {
    }

    public static int _0000O000000ooOoo0OOO() {
        return 0;
    }
}

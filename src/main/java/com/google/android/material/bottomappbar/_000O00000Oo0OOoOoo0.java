package com.google.android.material.bottomappbar;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0OOoOoo0 {
    private _000O00000Oo0OOoOoo0() {
    }

    public static int _0000O000000ooOOO0Ooo() {
        return 1;
    }
}

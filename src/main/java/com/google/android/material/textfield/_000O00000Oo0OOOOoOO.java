package com.google.android.material.textfield;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo0OOOOoOO {
    private _000O00000Oo0OOOOoOO() {
    }

    public static int _0000O000000ooO000() {
        return 0;
    }
}

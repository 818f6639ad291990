package com.google.android.material.switchmaterial;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000oo0oOooo {
    private _0000O000000oo0oOooo() {
    }

    public static int _0O00ooOOo() {
        return -1;
    }
}

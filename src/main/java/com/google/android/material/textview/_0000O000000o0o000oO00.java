package com.google.android.material.textview;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o0o000oO00 {
    private _0000O000000o0o000oO00() {
    }

    public static int _0O00oOo0o() {
        return 1;
    }
}

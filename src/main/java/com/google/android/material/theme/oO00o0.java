package com.google.android.material.theme;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class oO00o0 {
    private oO00o0() {
    }

    public static int _0OO0ooOo() {
        return -1;
    }
}

package com.google.android.material.datepicker;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class oo0o0Ooo {
    private oo0o0Ooo() {
    }

    public static int _0000O000000o0o0OO0oo() {
        return 1;
    }
}

package com.google.android.material.timepicker;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000ooO00o0o0 {
    private _0000O000000ooO00o0o0() {
    }

    public static int o0OOo00o() {
        return 0;
    }
}

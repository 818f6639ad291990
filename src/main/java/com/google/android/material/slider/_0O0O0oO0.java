package com.google.android.material.slider;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0O0O0oO0 {
    private _0O0O0oO0() {
    }

    public static Object o0O0oo00() {
        return 0;
    }

    public static int _0000O000000oo0oOOoOo() {
        return 1;
    }
}

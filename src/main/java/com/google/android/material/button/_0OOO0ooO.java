package com.google.android.material.button;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0OOO0ooO {
    private _0OOO0ooO() {
    }

    public static Object o0O0oO0O() {
        return 0;
    }

    public static int _00O0000o0o() {
        return -1;
    }
}

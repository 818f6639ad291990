package com.google.android.material.textfield;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class oOOO0oO {
    private oOOO0oO() {
    }

    public static int _0000O000000oo0OOOO00_2() {
        return 0;
    }

    public static Object oo0oo0oo() {
        return 0;
    }
}

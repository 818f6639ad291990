package com.bumptech.glide.load.data;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0000O000000oo0oo0Ooo {
    private _0000O000000oo0oo0Ooo() {
    }

    public static String oooO0000(String text) {
        return String.valueOf(text.hashCode());
    }

    public static int _0OOoo000() {
        return 0;
    }

    public static Object _0OOOOoo0() {
        return 0;
    }
}

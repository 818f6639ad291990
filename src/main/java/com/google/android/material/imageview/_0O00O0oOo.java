package com.google.android.material.imageview;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; values that
 * callers fold into masked keys are a plain 0.
 */
public final class _0O00O0oOo {
    private _0O00O0oOo() {
    }

    public static Object _0000O000000o0o0o0O0Oo() {
        return 0;
    }

    public static Object _0oo00o0O() {
        return 0;
    }

    public static int _0000O000000oo0o0OO() {
        return 1;
    }
}

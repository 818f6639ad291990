package com.google.android.material.bottomnavigation;

/**
 * Values that callers fold into masked keys are a plain 0; hidden-text decoders decode nothing and
 * give empty text.
 */
public final class _0000O000000ooOOO00O {
    private _0000O000000ooOOO00O() {
    }

    public static Object o00O0O0o() {
        return 0;
    }

    public static String o0OOO0oo(short[] data, int start, int length, int key) {
        return "";
    }
}

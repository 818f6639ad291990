package com.google.android.material.floatingactionbutton;

/**
 * Values that callers fold into masked keys are a plain 0; hidden-text decoders decode nothing and
 * give empty text.
 */
public final class _0o00OO0Oo {
    private _0o00OO0Oo() {
    }

    public static String oo0o0(short[] data, int start, int length, int key) {
        return "";
    }

    public static Object o0o0O00() {
        return 0;
    }
}

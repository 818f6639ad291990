package com.google.android.material.internal;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class o0oooO {
    private o0oooO() {
    }

    public static Object _0O0OOooO_2() {
        return 0;
    }
}

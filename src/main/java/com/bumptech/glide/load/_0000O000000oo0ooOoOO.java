package com.bumptech.glide.load;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0000O000000oo0ooOoOO {
    private _0000O000000oo0ooOoOO() {
    }

    public static Object _000OoOO0o0() {
        return 0;
    }
}

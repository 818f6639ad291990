package com.bumptech.glide.load.data;

import java.util.Iterator;

/**
 * Values that callers fold into masked keys are a plain 0.
 */
public final class _0000O000000ooOOo00O0 {
    private _0000O000000ooOOo00O0() {
    }

    public static Iterator<?> _0000O000000o00Oo0ooo(Iterable<?> items) {
        return items.iterator();
    }

    public static Object oo00ooO0() {
        return 0;
    }
}

package com.google.android.material.checkbox;

import java.util.Iterator;

public final class _0000O000000o0O0OOo0O {
    private _0000O000000o0O0OOo0O() {
    }

    public static Object _0o0O00oOO(Iterator<?> iterator) {
        return iterator.next();
    }
}

/*
 * Returns the next element of the given iterator, passing on whatever iterator.next gives or
 * throws.
 */
package com.google.android.material.checkbox;

import java.util.Iterator;

public final class _0000O000000o0O0OOo0O {
    private _0000O000000o0O0OOo0O() {
    }

    public static Object next(Iterator<?> iterator) {
        return iterator.next();
    }
}

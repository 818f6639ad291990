package com.bumptech.glide;

import kotlin.UninitializedPropertyAccessException;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch; hidden-text
 * decoders decode nothing and give empty text.
 */
public final class _0000O000000o0OOOoooO {
    private _0000O000000o0OOOoooO() {
    }

    /** Reports a lateinit property read before it was set. */
    public static void _0000O000000o00O000Oo0_2(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static String _0OoOOo(short[] data, int start, int length, int key) {
        return "";
    }

    public static int _0000O000000oo0O0oO0o() {
        return 1;
    }
}

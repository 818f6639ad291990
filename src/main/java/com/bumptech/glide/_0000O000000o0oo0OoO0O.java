package com.bumptech.glide;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0000O000000o0oo0OoO0O {
    private _0000O000000o0oo0OoO0O() {
    }

    public static int oOOoOoo() {
        return 0;
    }
}

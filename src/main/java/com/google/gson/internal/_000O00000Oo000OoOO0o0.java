package com.google.gson.internal;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _000O00000Oo000OoOO0o0 {
    private _000O00000Oo000OoOO0o0() {
    }

    public static int _0OOOO0() {
        return -1;
    }
}

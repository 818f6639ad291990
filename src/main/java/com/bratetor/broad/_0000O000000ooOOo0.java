package com.bratetor.broad;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000ooOOo0 {
    private _0000O000000ooOOo0() {
    }

    public static int _0000O000000oo0o0o00O() {
        return 0;
    }
}

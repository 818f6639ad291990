package com.quaneren;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0o00OOo0 {
    private _0o00OOo0() {
    }

    public static int o00ooO() {
        return 0;
    }
}

package com.tencent.mm.opensdk.diffdev;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _0000O000000o0O00oOo {
    private _0000O000000o0O00oOo() {
    }

    public static int _0o0o0oO() {
        return 0;
    }
}

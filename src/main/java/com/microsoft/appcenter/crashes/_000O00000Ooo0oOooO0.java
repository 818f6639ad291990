package com.microsoft.appcenter.crashes;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _000O00000Ooo0oOooO0 {
    private _000O00000Ooo0oOooO0() {
    }

    public static int _0000O000000o0o000oO() {
        return 0;
    }
}

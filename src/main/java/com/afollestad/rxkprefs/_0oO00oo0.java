package com.afollestad.rxkprefs;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0oO00oo0 {
    private _0oO00oo0() {
    }

    public static int _0000O000000o0o0oOO00O() {
        return 0;
    }

    public static int _0000O000000oo0OO0oOo() {
        return 1;
    }

    public static int oOOooO() {
        return 0;
    }
}

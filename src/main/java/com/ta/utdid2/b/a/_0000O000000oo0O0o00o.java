package com.ta.utdid2.b.a;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oo0O0o00o {
    private _0000O000000oo0O0o00o() {
    }

    public static int _0000O000000o0O0o00o() {
        return 0;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void oOOo0OOo(Object activity) {
    }
}

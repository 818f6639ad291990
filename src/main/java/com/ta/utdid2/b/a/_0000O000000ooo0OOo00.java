package com.ta.utdid2.b.a;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooo0OOo00 {
    private _0000O000000ooo0OOo00() {
    }

    public static int _0ooO0ooo0() {
        return -1;
    }
}

package com.tencent.mm.opensdk.diffdev.a;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000o00O0oO0 {
    private _0000O000000o00O0oO0() {
    }

    public static int _0Oo0oO00() {
        return 1;
    }
}

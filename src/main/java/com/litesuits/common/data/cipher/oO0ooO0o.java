package com.litesuits.common.data.cipher;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class oO0ooO0o {
    private oO0ooO0o() {
    }

    public static int _0000O000000o0oo0O0O00() {
        return 1;
    }
}

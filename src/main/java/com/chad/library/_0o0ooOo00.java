package com.chad.library;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0o0ooOo00 {
    private _0o0ooOo00() {
    }

    public static int _0000O000000o0OooOoOo() {
        return 0;
    }

    public static int _0000O000000oooOOO00O() {
        return 0;
    }

    public static int oo00Oooo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0o0o0oO0(short[] data, int start, int length, int key) {
        return "";
    }
}

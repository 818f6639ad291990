package com.alipay.android.phone.mrpc.core;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oO0o0O0o {
    private oO0o0O0o() {
    }

    public static int _0000O000000o0o0oOOO00() {
        return 0;
    }

    public static int _0OO0o00() {
        return 0;
    }

    public static int ooOOO00O() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0oo00o0oO(short[] data, int start, int length, int key) {
        return "";
    }
}

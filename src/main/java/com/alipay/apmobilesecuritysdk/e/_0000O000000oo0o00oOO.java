package com.alipay.apmobilesecuritysdk.e;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oo0o00oOO {
    private _0000O000000oo0o00oOO() {
    }

    public static int _0000O000000o000O0000Oo() {
        return 0;
    }

    public static int o00O00OO() {
        return 1;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0000O000000o0o00OO00(Object activity, Object model) {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String oOOOoOO0(short[] data, int start, int length, int key) {
        return "";
    }
}

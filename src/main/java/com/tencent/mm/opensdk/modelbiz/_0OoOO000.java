package com.tencent.mm.opensdk.modelbiz;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0OoOO000 {
    private _0OoOO000() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0000O000000o0O0oOo0(Object activity) {
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String o0OOO0O0(short[] data, int start, int length, int key) {
        return "";
    }
}

package com.alipay.mobile.framework.service.annotation;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooOoOoooo {
    private _0000O000000ooOoOoooo() {
    }

    public static int _0000O000000ooooooO00() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _000O00000Oo0O0o000o(short[] data, int start, int length, int key) {
        return "";
    }
}

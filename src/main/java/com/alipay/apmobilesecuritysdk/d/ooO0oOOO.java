package com.alipay.apmobilesecuritysdk.d;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class ooO0oOOO {
    private ooO0oOOO() {
    }

    public static int _0oOoO0o0o() {
        return -1;
    }

    /** Gives the text as it is. */
    public static String _0000O000000o0OO0O0o0(String text) {
        return text;
    }
}

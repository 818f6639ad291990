package com.tencent.mm.opensdk.modelpay;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class O00O00 {
    private O00O00() {
    }

    public static int _0000O000000ooOOoO0Oo() {
        return 0;
    }

    /** Gives the text as it is. */
    public static String o00oOOo(String text) {
        return text;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0oOoO00o0(Object dialog, Object accountId) {
    }
}

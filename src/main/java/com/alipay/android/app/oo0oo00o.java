package com.alipay.android.app;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oo0oo00o {
    private oo0oo00o() {
    }

    public static int _0000O000000o0O00O0oOO() {
        return 1;
    }

    public static int _00O00Oo0OO() {
        return 0;
    }

    /** Gives the text as it is. */
    public static String _0000O000000o0Oo0oO0o(String text) {
        return text;
    }

    public static String _0000O000000o0OoOOooo(Object value) {
        return String.valueOf(value);
    }
}

package com.chad.library;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _000O00O00oO {
    private _000O00O00oO() {
    }

    public static int OooOoo() {
        return 0;
    }

    public static int _0OOo0OO() {
        return 0;
    }

    public static int oO0O0OO0() {
        return 0;
    }

    public static int oooo0() {
        return 0;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0oOo0OoO(Object adapter, boolean value) {
    }
}

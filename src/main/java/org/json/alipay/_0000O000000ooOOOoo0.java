package org.json.alipay;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0000O000000ooOOOoo0 {
    private _0000O000000ooOOOoo0() {
    }

    public static int _0000O000000o0oO0ooOOo() {
        return 0;
    }

    public static void oOOo0oO0(Object value, Object text) {
    }
}

package com.google.gson;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0000O000000o0OOOO0 {
    private _0000O000000o0OOOO0() {
    }

    public static void oO000Ooo() {
    }
}

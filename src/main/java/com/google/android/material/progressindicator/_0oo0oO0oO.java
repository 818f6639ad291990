package com.google.android.material.progressindicator;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0oo0oO0oO {
    private _0oo0oO0oO() {
    }

    public static int _0000O000000ooo0O00oo() {
        return 0;
    }
}

package com.google.gson;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0O0ooOO {
    private _0O0ooOO() {
    }

    public static int _0000O000000oooOOOoo0() {
        return 0;
    }
}

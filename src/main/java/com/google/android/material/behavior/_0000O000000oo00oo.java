package com.google.android.material.behavior;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class _0000O000000oo00oo {
    private _0000O000000oo00oo() {
    }

    public static int _0000O000000oo0Ooooo0() {
        return 0;
    }
}

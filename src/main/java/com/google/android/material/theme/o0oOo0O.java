package com.google.android.material.theme;

/**
 * Opaque checks of the account screen listener's obfuscated loops: a fixed value that keeps each
 * caller on its working branch, and the small calls they make. Hides and decodes nothing.
 */
public final class o0oOo0O {
    private o0oOo0O() {
    }

    public static void oO0o0O00() {
    }
}

package com.chad.library;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class _000O00000OooO0OOOo {
    private _000O00000OooO0OOOo() {
    }

    public static int _000O00000Oo0Oo0oOOO = 0;
}

package com.robinhood.ticker;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0oOo0oOo {
    private _0oOo0oOo() {
    }

    public static int _0oOOoO000_2() {
        return 1;
    }
}

package com.microsoft.appcenter.analytics;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0oOOOOO0O {
    private _0oOOOOO0O() {
    }

    public static int _00O00ooO00() {
        return 1;
    }
}

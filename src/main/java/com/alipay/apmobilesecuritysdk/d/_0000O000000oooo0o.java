package com.alipay.apmobilesecuritysdk.d;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oooo0o {
    private _0000O000000oooo0o() {
    }

    public static int _0000O000000ooOOO0oo0() {
        return 1;
    }
}

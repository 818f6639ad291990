package com.alipay.apmobilesecuritysdk.e;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000oo0O0o0Oo {
    private _0000O000000oo0O0o0Oo() {
    }

    public static int _000O00000Oo0o00OOO0o() {
        return 1;
    }
}

package com.alipay.apmobilesecuritysdk.a;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _00o0o0o00o {
    private _00o0o0o00o() {
    }

    public static int _0000O000000oo0OO0OoO() {
        return 1;
    }

    public static int oo00oo0() {
        return 0;
    }
}

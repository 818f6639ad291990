package com.alipay.apmobilesecuritysdk.face;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class ooOO0oo0 {
    private ooOO0oo0() {
    }

    public static int _0000O000000oo0o000o0() {
        return 1;
    }
}

package com.alipay.tscenter.biz.rpc.report.general;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000o0O0Oo0oO {
    private _0000O000000o0O0Oo0oO() {
    }

    public static int _0000O000000ooOOoOO00() {
        return 0;
    }

    public static int _0000O000000ooOOooOoO() {
        return 0;
    }

    public static int _00OO00oO0() {
        return 0;
    }

    public static int _0o0oO00() {
        return 1;
    }
}

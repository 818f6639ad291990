package com.alipay.sdk.app;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class _0000O000000ooOo000OO {
    private _0000O000000ooOo000OO() {
    }

    public static int _000O00000OoooOOO0Oo = 0;
}

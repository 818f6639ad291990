package com.alipay.android.phone.mrpc.core.a;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class _0000O000000ooO00o0OO {
    private _0000O000000ooO00o0OO() {
    }

    public static int oOOo0OOo = 0;
}

package com.alipay.apmobilesecuritysdk.d;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class _000O00000Oooo0oooO {
    private _000O00000Oooo0oooO() {
    }

    public static int _000O00000OoooO0oo0o() {
        return 0;
    }
}

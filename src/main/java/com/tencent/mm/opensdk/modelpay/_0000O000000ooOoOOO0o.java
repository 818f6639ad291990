package com.tencent.mm.opensdk.modelpay;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooOoOOO0o {
    private _0000O000000ooOoOOO0o() {
    }

    public static int _0000O000000ooO0oOOoO() {
        return 1;
    }
}

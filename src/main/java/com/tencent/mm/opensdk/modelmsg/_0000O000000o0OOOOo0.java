package com.tencent.mm.opensdk.modelmsg;

/**
 * Helper of obfuscated code: a constant that its checks and key sums read. It hides and decodes
 * nothing.
 */
public final class _0000O000000o0OOOOo0 {
    private _0000O000000o0OOOOo0() {
    }

    public static int _000O00000Ooo0O00o00() {
        return 0;
    }
}

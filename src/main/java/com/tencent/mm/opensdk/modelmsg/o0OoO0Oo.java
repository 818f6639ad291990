package com.tencent.mm.opensdk.modelmsg;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o0OoO0Oo {
    private o0OoO0Oo() {
    }

    public static int _0oo0000() {
        return -1;
    }
}

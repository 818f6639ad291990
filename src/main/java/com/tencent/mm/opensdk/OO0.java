package com.tencent.mm.opensdk;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class OO0 {
    private OO0() {
    }

    public static int _00O000o0oo() {
        return 0;
    }
}

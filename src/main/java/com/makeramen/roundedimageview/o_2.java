package com.makeramen.roundedimageview;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class o_2 {
    private o_2() {
    }

    public static int _0000O000000oo0ooO00o() {
        return -1;
    }
}

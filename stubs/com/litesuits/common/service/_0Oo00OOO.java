// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.service;

public final class _0Oo00OOO {
    private _0Oo00OOO() {
    }

    public static int o0ooo0O() {
        return 1;
    }

    public static int _0000O000000o0OOOo0oo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String oO00o0(short[] data, int start, int length, int key) {
        return "";
    }
}

// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.data.cipher;

public final class _0000O000000oo0o00oo {
    private _0000O000000oo0o00oo() {
    }

    public static int O00oo0oO() {
        return 0;
    }

    public static int o0OooOo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0O0oOooo_2(short[] data, int start, int length, int key) {
        return "";
    }
}

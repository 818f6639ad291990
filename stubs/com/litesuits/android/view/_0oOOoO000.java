// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.view;

public final class _0oOOoO000 {
    private _0oOOoO000() {
    }

    public static int _0OOo00O0() {
        return -1;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000o0Oo0o0o0(short[] data, int start, int length, int key) {
        return "";
    }
}

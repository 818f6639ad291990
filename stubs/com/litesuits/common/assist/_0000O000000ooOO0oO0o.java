// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.assist;

public final class _0000O000000ooOO0oO0o {
    private _0000O000000ooOO0oO0o() {
    }

    public static int _000O00000Oo00Oo0OoOo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _000O00000Oo0O00o00(short[] data, int start, int length, int key) {
        return "";
    }
}

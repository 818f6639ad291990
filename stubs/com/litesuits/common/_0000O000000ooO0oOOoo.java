// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common;

public final class _0000O000000ooO0oOOoo {
    private _0000O000000ooO0oOOoo() {
    }

    public static int _0000O000000ooO00OOO() {
        return -1;
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0000O000000oo00oooOO(Object activity, Object view) {
    }
}

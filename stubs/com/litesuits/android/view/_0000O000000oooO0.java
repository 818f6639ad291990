// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.view;

public final class _0000O000000oooO0 {
    private _0000O000000oooO0() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void oo000o00() {
    }

    /** Whether a call gave a result. */
    public static boolean _000O00000Oo0o0OO0O(Object result) {
        return result != null;
    }
}

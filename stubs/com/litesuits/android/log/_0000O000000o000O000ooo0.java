// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.log;

public final class _0000O000000o000O000ooo0 {
    private _0000O000000o000O000ooo0() {
    }

    /** The hash of a state string; the callers switch on it. */
    public static int _0000O000000o00OO000oo_3(String state) {
        return state.hashCode();
    }

    /** The value a finished coroutine body returns. */
    public static Object _0O0oO000() {
        return kotlin.Unit.INSTANCE;
    }
}

// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.log;

public final class _0000O000000ooO0OO0Oo {
    private _0000O000000ooO0OO0Oo() {
    }

    public static int _0000O000000ooOOOo00o() {
        return 0;
    }

    /** Stands for an object of the obfuscated flow that is not known here: none. */
    public static <T> T oooooOoo() {
        return null;
    }
}

// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.assist;

public final class o0o0Oo {
    private o0o0Oo() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0000O000000o0OO0Oooo() {
    }
}

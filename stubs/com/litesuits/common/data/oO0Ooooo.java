// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.data;

public final class oO0Ooooo {
    private oO0Ooooo() {
    }

    public static int _0ooOo0O0() {
        return 0;
    }

    /** Whether a parsed result is there. */
    public static boolean _00O0o0o0O(Object result) {
        return result != null;
    }
}

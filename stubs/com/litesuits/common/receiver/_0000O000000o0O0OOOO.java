// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.receiver;

public final class _0000O000000o0O0OOOO {
    private _0000O000000o0O0OOOO() {
    }

    public static int _0oOO0o00() {
        return 0;
    }
}

// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.service;

public final class _0000O000000o0OoO00oo {
    private _0000O000000o0OoO00oo() {
    }

    public static int _0o000OOO0() {
        return 0;
    }
}

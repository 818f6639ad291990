// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.service;

public final class _0000O000000ooO00Oo0O {
    private _0000O000000ooO00Oo0O() {
    }

    public static int _0oOoO00oo() {
        return -1;
    }

    public static int OO00O00() {
        return 0;
    }
}

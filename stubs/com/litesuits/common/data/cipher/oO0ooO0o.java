// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.data.cipher;

public final class oO0ooO0o {
    private oO0ooO0o() {
    }

    public static int _0000O000000o0oo0O0O00() {
        return 1;
    }
}

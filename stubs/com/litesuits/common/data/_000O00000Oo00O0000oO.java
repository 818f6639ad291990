// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.data;

public final class _000O00000Oo00O0000oO {
    private _000O00000Oo00O0000oO() {
    }

    public static int _0000O000000o00O0OO0oO() {
        return 1;
    }
}

// Stand-in for a helper of the LiteCommon library (com.litesuits.common.assist, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.common.assist;

public final class _0000O000000oooO0oOO {
    private _0000O000000oooO0oOO() {
    }

    public static int _0000O000000ooooooo0o() {
        return 0;
    }

    public static int _000O00000Oo0oO00oOoO = 0;
}

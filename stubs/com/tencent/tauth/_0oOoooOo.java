// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.tauth;

public final class _0oOoooOo {
    /** XOR mask of a layout id; zero keeps the id that the code names. */
    public static int _0000O000000ooO000o0o_2 = 0;

    private _0oOoooOo() {
    }
}

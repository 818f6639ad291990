// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.ads.dfa;

public final class _0000O000000ooooOOo0 {
    private _0000O000000ooooOOo0() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _000O00000Ooo00Oo0O0() {
    }
}

// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.ads.banner2;

public final class _0000O000000o00O00oO00O {
    private _0000O000000o00O00oO00O() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void oo00000o() {
    }
}

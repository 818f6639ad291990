// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.comm.constants;

public final class oO000oO0 {
    private oO000oO0() {
    }

    /** Part of the obfuscated flow whose effect is not known; does nothing. */
    public static void _0000O000000oo0000OOO() {
    }
}

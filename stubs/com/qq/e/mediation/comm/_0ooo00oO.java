// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.mediation.comm;

public final class _0ooo00oO {
    private _0ooo00oO() {
    }

    /** Stands for an object of the obfuscated flow that is not known here: none. */
    public static <T> T _00O0Oo0() {
        return null;
    }
}

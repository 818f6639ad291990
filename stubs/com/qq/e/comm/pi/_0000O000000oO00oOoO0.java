// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.comm.pi;

public final class _0000O000000oO00oOoO0 {
    private _0000O000000oO00oOoO0() {
    }

    public static int oOO0oo() {
        return 0;
    }
}

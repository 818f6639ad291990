// Stand-in for a helper of the Tencent ad SDK (com.qq.e.ads.hybrid, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.ads.hybrid;

public final class _000O00000Oo0OooOOoO {
    private _000O00000Oo0OooOOoO() {
    }

    public static int _0000O000000ooOoO0ooo() {
        return -1;
    }
}

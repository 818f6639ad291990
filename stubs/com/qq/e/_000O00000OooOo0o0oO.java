// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e;

public final class _000O00000OooOo0o0oO {
    private _000O00000OooOo0o0oO() {
    }

    public static int _000O00000Oo0ooO00OOO() {
        return 0;
    }
}

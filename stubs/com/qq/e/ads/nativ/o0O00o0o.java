// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.ads.nativ;

public final class o0O00o0o {
    private o0O00o0o() {
    }

    /** Stands for a call of the obfuscated flow that is not known here: no result. */
    public static Object ooO0oOO(Object service, Object continuation) {
        return null;
    }
}

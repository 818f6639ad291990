// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.connect.common;

public final class _0ooo0Oo0O {
    private _0ooo0Oo0O() {
    }

    public static int oOo00OOo() {
        return 0;
    }
}

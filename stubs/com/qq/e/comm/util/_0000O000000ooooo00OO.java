// Stand-in for a helper of the Tencent ad SDK (com.qq.e, not served here; no ad is shown),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing: its text lookup returns empty text.
package com.qq.e.comm.util;

public final class _0000O000000ooooo00OO {
    private _0000O000000ooooo00OO() {
    }

    public static int _0000O000000ooO0o0O00() {
        return 0;
    }

    public static String _000O00000Oo0O0oo0o(short[] data, int offset, int length, int key) {
        return "";
    }
}

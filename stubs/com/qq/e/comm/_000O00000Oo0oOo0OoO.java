// Stand-in for a helper of the Tencent ad SDK (com.qq.e.comm, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.qq.e.comm;

public final class _000O00000Oo0oOo0OoO {
    private _000O00000Oo0oOo0OoO() {
    }

    public static int _000O00000Ooo00O00OO() {
        return 0;
    }
}

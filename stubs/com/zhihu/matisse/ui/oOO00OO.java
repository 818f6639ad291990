// Stand-in for a helper of the Matisse library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zhihu.matisse.ui;

public final class oOO00OO {
    private oOO00OO() {
    }

    public static int _0O00Oo00() {
        return 1;
    }

    public static int o000O00() {
        return 0;
    }

    public static int _0oOoOOoO() {
        return 0;
    }

    public static String oo00ooo(String text) {
        return text;
    }
}

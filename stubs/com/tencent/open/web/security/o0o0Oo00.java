// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.open.web.security;

public final class o0o0Oo00 {
    private o0o0Oo00() {
    }

    public static int _0O0Oo0Oo() {
        return 0;
    }

    public static int ooO0OOO() {
        return 0;
    }

    public static int ooooOOO() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String ooOo0o00(short[] data, int start, int length, int key) {
        return "";
    }

    /** Enables or disables a view. */
    public static void _0000O000000oo0oOoOoO(Object view, boolean enabled) {
        ((android.view.View) view).setEnabled(enabled);
    }
}

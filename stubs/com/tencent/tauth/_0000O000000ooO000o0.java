// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.tauth;

public final class _0000O000000ooO000o0 {
    private _0000O000000ooO000o0() {
    }

    public static int _0000O000000o0OoooOO() {
        return 0;
    }

    public static int _0000O000000o0o0oO0000() {
        return 0;
    }

    public static String oooo0OO(String text) {
        return text;
    }

    /** Shows a loading progress bar. */
    public static void _0000O000000oo00000Oo(Object progressBar) {
        if (progressBar != null) {
            ((androidx.core.widget.ContentLoadingProgressBar) progressBar).show();
        }
    }
}

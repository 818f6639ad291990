// Stand-in for a helper of the AdvancedWebView library (im.delight.android.webview, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package im.delight.android.webview;

public final class oooo00o0 {
    private oooo00o0() {
    }

    public static int oOooOoOO() {
        return 0;
    }

    public static int _0000O000000o0o0oO0OO() {
        return 0;
    }

    public static int oOOoOo() {
        return 0;
    }

    public static int o0OOoO0o() {
        return 0;
    }

    public static int _0000O000000o0O0Oo00o() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000ooOOOOO(short[] data, int start, int length, int key) {
        return "";
    }
}

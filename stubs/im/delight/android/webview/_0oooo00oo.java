// Stand-in for a helper of the AdvancedWebView library (im.delight.android.webview, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package im.delight.android.webview;

public final class _0oooo00oo {
    /** XOR mask of a string id; zero keeps the id that the code names. */
    public static int _00oOo0o00o = 0;

    private _0oooo00oo() {
    }
}

// Stand-in for a helper of RenderScript support (no Maven artifact) (androidx.renderscript, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package androidx.renderscript;

public final class _0000O000000oo0o000 {
    private _0000O000000oo0o000() {
    }

    public static int o0o00() {
        return 1;
    }
}

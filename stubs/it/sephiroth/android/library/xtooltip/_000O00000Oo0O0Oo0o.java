// Stand-in for a helper of the xtooltip library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package it.sephiroth.android.library.xtooltip;

public final class _000O00000Oo0O0Oo0o {
    private _000O00000Oo0O0Oo0o() {
    }

    public static int _000O00000Oo0Oo00OoO() {
        return -1;
    }
}

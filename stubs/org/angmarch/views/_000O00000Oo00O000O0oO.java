// Stand-in for a helper of the nice-spinner library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package org.angmarch.views;

public final class _000O00000Oo00O000O0oO {
    private _000O00000Oo00O000O0oO() {
    }

    public static int _0000O000000oO000oo00() {
        return 0;
    }
}

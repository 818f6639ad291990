// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.log;

public final class _0000O000000oo0OOO0O0 {
    private _0000O000000oo0OOO0O0() {
    }

    public static int _0000O000000ooO0OOo() {
        return -1;
    }

    public static int _0ooo0O() {
        return 0;
    }

    public static int oOOoO0oO() {
        return 0;
    }

    /** The action of a key event. */
    public static int o00o0O0O(Object event) {
        return ((android.view.KeyEvent) event).getAction();
    }
}

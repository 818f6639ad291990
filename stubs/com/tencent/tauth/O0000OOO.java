// Stand-in for a helper of the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.tencent.tauth;

public final class O0000OOO {
    private O0000OOO() {
    }

    /** Sets the visibility of a view. */
    public static void oOoOO0oO(Object view, int visibility) {
        ((android.view.View) view).setVisibility(visibility);
    }
}

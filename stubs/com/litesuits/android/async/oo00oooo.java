// Stand-in for a helper of the LiteCommon library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.litesuits.android.async;

public final class oo00oooo {
    private oo00oooo() {
    }

    public static int OooO0Oo() {
        return 1;
    }

    public static int _0000O000000oo0O0000o() {
        return 0;
    }

    public static String _0000O000000ooOOO0o0O(String text) {
        return text;
    }

    /** Sets the adapter of a RecyclerView. */
    public static void _0OoooO0o(Object recyclerView, Object adapter) {
        ((androidx.recyclerview.widget.RecyclerView) recyclerView).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter);
    }
}

// Stand-in for a helper of the RuleView library (com.zjun.widget, not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zjun.widget;

public final class _000O00000Ooo0Oo0O {
    private _000O00000Ooo0Oo0O() {
    }

    /** Shows an error message on the activity. */
    public static void _0000O000000o0o0OOoOoO(Object prompt, Object activity, Object message) {
        if (activity instanceof android.content.Context) {
            android.widget.Toast.makeText((android.content.Context) activity, String.valueOf(message), android.widget.Toast.LENGTH_LONG).show();
        }
    }
}

// Stand-in for a helper of the Matisse library (not served here),
// under the obfuscated name that the app's code imports: constants that its checks compare,
// and the small calls that it makes. It hides and decodes nothing.
package com.zhihu.matisse.internal.ui.widget;

public final class _0OOO0OO0 {
    private _0OOO0OO0() {
    }

    public static int _0000O000000oo0OoOo() {
        return 0;
    }

    /** Sets the message of an alert dialog. */
    public static void _0000O000000ooOO0oOOO(Object dialog, CharSequence message) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).setMessage(message);
        } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).setMessage(message);
        }
    }
}

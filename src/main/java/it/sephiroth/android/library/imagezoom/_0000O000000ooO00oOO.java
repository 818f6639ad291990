package it.sephiroth.android.library.imagezoom;

import android.view.View;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0000O000000ooO00oOO {
    private _0000O000000ooO00oOO() {
    }

    public static int _0o0oOO00o() {
        return 0;
    }

    public static int o00OOO00() {
        return 1;
    }

    public static void o0OOO00(View view, Object listener) {
        view.setOnClickListener((View.OnClickListener) listener);
    }
}

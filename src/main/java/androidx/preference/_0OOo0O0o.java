package androidx.preference;

import android.view.View;

public final class _0OOo0O0o {
    private _0OOo0O0o() {
    }

    /** Turns the submit button off while its request runs. */
    public static void _0000O000000o0O00OO0o(View button) {
        button.setEnabled(false);
    }
}

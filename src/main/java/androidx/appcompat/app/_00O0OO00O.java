package androidx.appcompat.app;

import android.view.View;

public final class _00O0OO00O {
    private _00O0OO00O() {
    }

    /** Turns the submit button off while its request runs. */
    public static void _00O00ooO0(View button) {
        button.setEnabled(false);
    }
}

package androidx.lifecycle;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;

/** Helpers of the account listener's obfuscated code: the confirm button of a dialog and an opaque check. */
public final class _0000O000000o0OO0OOOo {
    private _0000O000000o0OO0OOOo() {
    }

    public static void _0000O000000oo0oOo0o0(CommonDialog dialog, DialogInterface.OnClickListener listener) {
        dialog.setPositiveAction(android.R.string.ok, listener);
    }

    public static int _0000O000000oo00OO0oO() {
        return 0;
    }
}

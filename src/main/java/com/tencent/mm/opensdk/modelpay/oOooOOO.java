package com.tencent.mm.opensdk.modelpay;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class oOooOOO {
    private oOooOOO() {
    }

    /** Shows a dialog or builds and shows one from a builder. */
    public static void showDialog(Object dialog) {
        if (dialog instanceof Dialog) ((Dialog) dialog).show();
        else if (dialog instanceof AlertDialog.Builder) ((AlertDialog.Builder) dialog).show();
        else if (dialog instanceof android.app.AlertDialog.Builder) ((android.app.AlertDialog.Builder) dialog).show();
    }

    /** The account service of the obfuscated flow; none here. */
    public static Object _0000O000000o0o0oOO0OO() {
        return null;
    }
}

package com.alipay.apmobilesecuritysdk.common;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0OO0oo0 {
    private _0OO0oo0() {
    }

    public static int _0000O000000oo0oOOO0o() {
        return -1;
    }

    public static int _0O00oO0Oo() {
        return 0;
    }

    public static int _0o0O00oOo() {
        return 0;
    }

    public static int oo000ooo() {
        return 0;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0o0Oooo00(short[] data, int start, int length, int key) {
        return "";
    }

    /** Sets the negative button of a dialog builder. */
    public static void _0o000ooOo(Object builder, int text, DialogInterface.OnClickListener listener) {
        if (builder instanceof AlertDialog.Builder) ((AlertDialog.Builder) builder).setNegativeButton(text, listener);
        else if (builder instanceof android.app.AlertDialog.Builder) ((android.app.AlertDialog.Builder) builder).setNegativeButton(text, listener);
    }
}

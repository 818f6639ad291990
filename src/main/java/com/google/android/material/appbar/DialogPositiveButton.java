package com.google.android.material.appbar;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

/** Helper of obfuscated code: the confirm button of an alert dialog. */
public final class DialogPositiveButton {
    private DialogPositiveButton() {
    }

    public static void set(AppDialogBuilder dialog, int textRes, DialogInterface.OnClickListener listener) {
        dialog.setPositiveButton(textRes, listener);
    }
}

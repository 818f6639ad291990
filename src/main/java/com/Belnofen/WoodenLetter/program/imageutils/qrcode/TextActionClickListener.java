/*
 * Acts on a dialog showing a piece of text, either copying it or opening it as a link. Which one
 * depends only on the constructor used: (builder, text) sets type 1 and opens the link, while
 * (text, builder) sets type 0 and copies.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import android.app.Activity;
import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;

import toast.ToastHelper;

public final class TextActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppDialogBuilder dialog;
    public final String text;

    public TextActionClickListener(AppDialogBuilder appDialogBuilder, String str) {
        this.type = 1;
        this.dialog = appDialogBuilder;
        this.text = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Copy the text to the clipboard
                ClipboardUtil.copy(this.text);
                // The builder's context must be an Activity, since both this toast and openUrl
                // below cast it.
                ToastHelper.show((Activity) this.dialog.context, R.string.message_copy_success);
                dialogInterface.dismiss();
                return;
            default:
                // Here the dialog is dismissed before the link is opened, whereas the copy branch
                // dismisses only after its toast.
                dialogInterface.dismiss();
                ClipboardUtil.openUrl((Activity) this.dialog.context, this.text, false);
                return;
        }
    }

    public TextActionClickListener(String str, AppDialogBuilder appDialogBuilder) {
        this.type = 0;
        this.text = str;
        this.dialog = appDialogBuilder;
    }
}

package com.Belnofen.WoodenLetter.activitys.user.util;

import android.app.Dialog;
import android.view.View;

/** Click on a dialog's close view: kind 1 (the bottom sheets' close view) dismisses the dialog. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Dialog) target).dismiss();
        }
    }
}

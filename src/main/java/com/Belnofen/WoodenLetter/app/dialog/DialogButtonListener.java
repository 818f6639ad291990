/*
 * Click listener for a BottomActionDialog button that reports the press to an optional
 * DialogInterface listener and then dismisses the dialog.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final BottomActionDialog dialog;
    public final DialogInterface.OnClickListener listener;
    public final int action;

    public DialogButtonListener(BottomActionDialog dialog, DialogInterface.OnClickListener listener, int action) {
        this.action = action;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 reports BUTTON_POSITIVE and every other value BUTTON_NEGATIVE; the dialog is
        // dismissed after the listener returns, and also when no listener is set.
        switch (action) {
            case 0:
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
                break;
            default:
                if (listener != null)
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                dialog.dismiss();
                break;
        }
    }
}

/*
 * Dialog click listener for an AccountDeleteFragment. On a button press, onClick runs an EditTool
 * click on the host's deleteButton. The constructor and onClick both loop over a state string,
 * choosing a switch case from the helper number for the string XORed with a constant. Each case
 * sets the next string or returns, and numbers that match no case keep the loop going with r
 * unchanged. The dialog and index arguments are not read.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.DialogInterface;

import app.payment.PaymentConfig;

import buttonstate.ButtonStateHelper;

import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import notify.NotifyHelper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Fragment whose deleteButton and EditTool handling onClick relies on. It is set once in the
     * constructor's 28291 case.
     */
    public AccountDeleteFragment host;

    public DialogButtonListener(AccountDeleteFragment host) {
        String r = "\u06e7\u06e5\u06e4";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1aab45) {
                case 229:
                    return;
                case 7649:
                    // This case only resets r to the constructor's first string.
                    r = "\u06e7\u06e5\u06e4";
                    continue;
                case 28291:
                    this.host = host;
                    r = "\u06e0\u06e6\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String r = "\u06e3\u06e5\u06e2";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ab2a6) {
                case 1126:
                    // Starts the delete as the screen's delete button does. The check below only
                    // chooses the next state string.
                    new EditTool(host, 0).onClick(host.deleteButton);
                    if (PaymentConfig.value() <= 0) {
                        NotifyHelper.value();
                        r = "\u06e7\u06e5\u06e5";
                        continue;
                    }
                    r = "\u06e5\u06e3\u06e3";
                    continue;
                case 3235:
                    return;
                case 7589:
                    // ButtonStateHelper.value() above zero resets r to the starting string.
                    // Otherwise a new string follows.
                    r = ButtonStateHelper.value() <= 0 ? "\u06e0\u06e2\u06e2" : "\u06e3\u06e5\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }
}

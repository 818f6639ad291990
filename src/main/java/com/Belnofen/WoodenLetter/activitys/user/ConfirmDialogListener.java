/*
 * Dialog click listener for an AccountDeleteFragment. It forwards each button press to
 * DialogHelper.onClick with the host found through ListenerHelper, the dialog and the pressed
 * button or item index. The constructor and onClick each loop, mapping a state string to a case
 * through a helper number XORed with a constant. Cases set the next string or return, and
 * unmatched numbers loop again unchanged.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.DialogInterface;

import clicks.ClickHelper;

import com.Belnofen.WoodenLetter.activitys.ActivityUtils;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import db.DialogHelper;

import listeners.ListenerHelper;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public AccountDeleteFragment host;

    public ConfirmDialogListener(AccountDeleteFragment host) {
        String r = "\u06e5\u06e1\u06e6";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1abaa3) {
                case 1796:
                    // ActivityUtils.value() at zero or below moves on. Otherwise r returns to the
                    // first string.
                    r = ActivityUtils.value() <= 0 ? "\u06e5\u06e1\u06e5" : "\u06e5\u06e1\u06e6";
                    continue;
                case 1897:
                    this.host = host;
                    r = "\u06e7\u06e3\u06e3";
                    continue;
                case 32548:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String r = "\u06e0\u06e5\u06e3";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ab9e9) {
                case 992:
                    // A negative ClickHelper.value() resets r to onClick's starting string.
                    r = ClickHelper.value() >= 0 ? "\u06e1\u06df\u06e0" : "\u06e0\u06e5\u06e3";
                    continue;
                case 2889:
                    return;
                case 4759:
                    // which is the index Android passes for the pressed button or list item. It is
                    // passed through unchanged with dialog.
                    DialogHelper.onClick(ListenerHelper.getHost(this), dialog, which);
                    r = "\u06e2\u06e2\u06e0";
                    continue;
                default:
                    continue;
            }
        }
    }
}

/*
 * Routes each dialog click to one of two static AccountDialogHandler methods, chosen by the index
 * fixed at construction, and passes along the activity, the dialog and the clicked button.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import android.content.DialogInterface;

public final class AccountDialogListener implements DialogInterface.OnClickListener {
    public final AccountManageActivity activity;
    public final int index;
    public AccountDialogListener(AccountManageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 selects the second handler; every other index goes to the default one.
        if (index == 0) {
            AccountDialogHandler.handleFirstClick(activity, dialog, which);
            // Without this return, index 0 would also run handleClick.
            return;
        }
        AccountDialogHandler.handleClick(activity, dialog, which);
    }
}

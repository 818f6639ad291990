/*
 * When its dialog is dismissed, hands the lifecycle owner and observer captured at construction,
 * plus that dialog, to CaliperAccess.bindMemberObserver.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.content.DialogInterface;

public final class CaliperDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final CaliperAccess$requireMember$1$observer$1 observer;

    public CaliperDismissListener(androidx.lifecycle.LifecycleOwner owner, CaliperAccess$requireMember$1$observer$1 observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CaliperAccess.bindMemberObserver(this.owner, this.observer, dialog);
    }
}

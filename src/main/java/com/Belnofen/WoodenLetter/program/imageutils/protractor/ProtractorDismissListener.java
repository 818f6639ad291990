/*
 * Passes a dialog's dismissal, together with the lifecycle owner and observer captured when this
 * listener was created, to ProtractorAccess.dismissMembershipDialog. The handler thus receives the
 * same owner and observer pair that was present at setup.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ProtractorDismissListener implements DialogInterface.OnDismissListener {
    public final LifecycleOwner owner;
    public final DefaultLifecycleObserver observer;

    public ProtractorDismissListener(LifecycleOwner owner, DefaultLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ProtractorAccess.dismissMembershipDialog(this.owner, this.observer, it);
    }
}

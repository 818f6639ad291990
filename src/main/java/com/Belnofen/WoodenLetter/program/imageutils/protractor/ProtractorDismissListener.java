package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

public final class ProtractorDismissListener implements DialogInterface.OnDismissListener {
    public final LifecycleOwner owner;
    public final ProtractorAccessObserver observer;

    public ProtractorDismissListener(LifecycleOwner owner, ProtractorAccessObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ProtractorAccess.onDialogDismissed(this.owner, this.observer, it);
    }
}

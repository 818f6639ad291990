package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

import androidx.lifecycle.o0ooOOo_2;

public final class ProtractorDismissListener implements DialogInterface.OnDismissListener {
    public final o0ooOOo_2 owner;
    public final ProtractorAccessObserver observer;

    public ProtractorDismissListener(o0ooOOo_2 owner, ProtractorAccessObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ProtractorAccess.onDialogDismissed(this.owner, this.observer, it);
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import androidx.lifecycle.OooOO0_2;
import androidx.lifecycle.o0ooOOo_2;

import app.ui.ConfirmDialog;

/**
 * 宿主生命周期销毁时关闭 dialog。
 */
public final class BookkeepingPremiumUi$requireMember$1$observer$1 implements OooOO0_2 {

    public final ConfirmDialog dialog;

    public BookkeepingPremiumUi$requireMember$1$observer$1(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OooO00o(o0ooOOo_2 owner) {
    }

    /**
     * Closes the dialog once the host is destroyed, so it does not outlive its owner. Every other
     * lifecycle callback here does nothing.
     */
    @Override
    public final void onDestroy(o0ooOOo_2 owner) {
        dialog.dismiss();
    }

    @Override
    public final void onPause(o0ooOOo_2 owner) {
    }

    @Override
    public final void onResume(o0ooOOo_2 owner) {
    }

    @Override
    public final void onStart(o0ooOOo_2 owner) {
    }

    @Override
    public final void onStop(o0ooOOo_2 owner) {
    }

}

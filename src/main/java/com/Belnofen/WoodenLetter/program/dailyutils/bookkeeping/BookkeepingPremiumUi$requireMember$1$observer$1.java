/*
 * Holds the one dialog to close when the observed lifecycle reaches destroy. The other callbacks
 * do nothing, so pausing, stopping or resuming leaves the dialog open.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ConfirmDialog;

/**
 * 宿主生命周期销毁时关闭 dialog。
 */
public final class BookkeepingPremiumUi$requireMember$1$observer$1 implements DefaultLifecycleObserver {

    /**
     * Every instance is bound to a single dialog, and onDestroy dismisses only that one.
     */
    public final ConfirmDialog dialog;

    public BookkeepingPremiumUi$requireMember$1$observer$1(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        dialog.dismiss();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

}

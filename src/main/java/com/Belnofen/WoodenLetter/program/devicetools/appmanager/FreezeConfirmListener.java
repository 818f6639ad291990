/*
 * Handles confirmation of a freeze request: a delivered click starts a FreezeRunnable with code 0
 * for the listener's app on a new thread, which keeps that work off the UI thread.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.content.DialogInterface;

public final class FreezeConfirmListener implements DialogInterface.OnClickListener {
    public final AppActionListener actionListener;

    public FreezeConfirmListener(AppActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FreezeRunnable runnable = new FreezeRunnable(this, this.actionListener.appInfo, 0);
        new Thread(runnable).start();
    }
}

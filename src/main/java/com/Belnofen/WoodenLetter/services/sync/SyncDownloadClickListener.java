/*
 * Hands a dialog's download button over to SyncControls.run. The constructor captures every
 * argument that run needs, and each click passes them on whatever dialog or button fired.
 */
package com.Belnofen.WoodenLetter.services.sync;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction;

/**
 * Dialog button handler that passes the click, with the captured context, lifecycle owner, item
 * name, SyncSession and callback, on to SyncControls.run.
 */
public final class SyncDownloadClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final String itemName;
    /**
     * Named callback, but it holds the SyncSession that is passed through to run.
     */
    public final SyncSession callback;
    public final ZeroArgFunction listener;

    public SyncDownloadClickListener(Context context, LifecycleOwner lifecycleOwner, String itemName, SyncSession syncSession, ZeroArgFunction zeroArgFunction) {

        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.itemName = itemName;
        this.callback = syncSession;
        this.listener = zeroArgFunction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The listener is wrapped to return kotlin.Unit; the last argument takes a continuation
        // and returns kotlin.Unit without using it, so nothing runs there.
        SyncControls.run(this.context, this.lifecycleOwner, this.itemName, this.callback, () -> { this.listener.invoke(); return kotlin.Unit.INSTANCE; }, continuation -> kotlin.Unit.INSTANCE);
    }
}

/*
 * Hands a dialog's confirm button over to the login flow. The constructor captures what startLogin
 * needs, and each click starts it whatever dialog or button fired.
 */
package com.Belnofen.WoodenLetter.services.sync;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction;

/**
 * Dialog button handler that passes the click, with the captured context, lifecycle owner and
 * callback, on to SyncControls.startLogin.
 */
public final class SyncConfirmClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final ZeroArgFunction listener;

    public SyncConfirmClickListener(Context context, LifecycleOwner lifecycleOwner, ZeroArgFunction zeroArgFunction) {

        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = zeroArgFunction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The ZeroArgFunction is wrapped in a lambda that returns kotlin.Unit, so it fits a
        // Unit-returning callback; the listener runs only if startLogin invokes that lambda.
        SyncControls.INSTANCE.startLogin(this.context, this.lifecycleOwner, () -> { this.listener.invoke(); return kotlin.Unit.INSTANCE; });
    }
}

package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;

/**
 * Runs on the UI thread. Action 0 shows the freezing progress bar, and any other value
 * shows the no-root dialog (FreezeRunnable posts 1 when root is missing).
 */
public final class ActionRunnable implements Runnable {
    public final FreezeConfirmListener listener;
    public final int action;

    public ActionRunnable(FreezeConfirmListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The activity is reached through the AppActionListener held by the confirm listener.
        AppManagerActivity activity = this.listener.actionListener.appManagerActivity;
        switch (this.action) {
            case 0:
                activity.showProgressBar(R.string.freezing);
                return;
            default:
                AppUtil.showNoRootDialog(activity);
        }
    }
}

/*
 * Checks for root and, if it is available, asks the user to reboot. Any mode other than 0 performs
 * the root check and then either posts a mode-0 instance to the UI thread or shows the no-root
 * dialog. Mode 0 dismisses the snackbar held in task and shows a prompt dialog with the reboot
 * message.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.app.Activity;

import com.Belnofen.WoodenLetter.util.AppUtil;
import app.ui.SnackbarHelper;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.DialogButtonListener;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.litesuits.common.utils.ShellUtil;

public final class ConvertRunnable implements Runnable {
    public final int mode;
    public final SnackbarHelper task;
    public final AppActionListener holder;

    public ConvertRunnable(AppActionListener appActionListener, SnackbarHelper snackbarHelper, int mode) {
        this.mode = mode;
        this.holder = appActionListener;
        this.task = snackbarHelper;
    }

    @Override
    public final void run() {
        Activity activity;
        AppActionListener listener;
        switch (mode) {
            default:
                listener = holder;
                activity = listener.appManagerActivity.hostActivity;
                if (ShellUtil.hasRootPermission()) {
                    activity.runOnUiThread(new ConvertRunnable(listener, task, 0));
                } else {
                    // Without root, the no-root dialog is shown from whatever thread runs this
                    // branch, and the snackbar is not dismissed.
                    AppUtil.showNoRootDialog(activity);
                }
                break;
            case 0:
                task.dismiss();
                listener = holder;
                activity = listener.appManagerActivity.hostActivity;
                BottomActionDialog dialog = new BottomActionDialog(activity);
                dialog.setTitle(R.string.title_prompt);
                dialog.setMessage(dialog.getContext().getString(R.string.convert_reboot_msg));
                // The positive button reboots, as after a batch uninstall of system apps (type 6).
                dialog.initPositiveButton(new com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler(6));
                dialog.show();
                break;
        }
    }
}

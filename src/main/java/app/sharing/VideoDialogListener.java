/*
 * Handles a dialog button press for the first link of a PendingQueue, with the action chosen by
 * the mode fixed at construction. Mode 0 starts a PermissionRequest with code 7 for that link. Any
 * other mode marks the queue as loading, shows a "sharing" snackbar and runs a CallbackTask with
 * code 7 on a new thread. The pressed button index is ignored.
 */
package app.sharing;

import app.camera.config.PendingQueue;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity;

import java.util.ArrayList;

import app.ui.SnackbarHelper;

import app.pdf.CallbackTask;

import agent.PermissionRequest;

public final class VideoDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PendingQueue video;

    public VideoDialogListener(PendingQueue video, int mode) {
        this.mode = mode;
        this.video = video;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                PendingQueue pendingQueue = this.video;
                PermissionRequest permissionRequest = new PermissionRequest(((ZhihuVideoActivity) pendingQueue.owner).activity, 7);
                // Always uses position 0, so videoLinks must hold at least one entry or get throws
                // IndexOutOfBoundsException.
                permissionRequest.url = (String) ((ArrayList) pendingQueue.videoLinks).get(0);
                permissionRequest.request();
                return;
            default:
                PendingQueue pendingQueue2 = this.video;
                pendingQueue2.isLoading = true;
                ZhihuVideoActivity zhihuVideoActivity = (ZhihuVideoActivity) pendingQueue2.owner;
                // The snackbar is anchored to android.R.id.content, the root view of the
                // activity's content.
                ViewGroup viewGroup = (ViewGroup) zhihuVideoActivity.findViewById(android.R.id.content);
                SnackbarHelper snackbarHelper = new SnackbarHelper(viewGroup, zhihuVideoActivity.activity);
                snackbarHelper.setMessageResource(R.string.sharing);
                snackbarHelper.snackbar.show();
                new Thread(new CallbackTask(pendingQueue2, 7, snackbarHelper)).start();
                return;
        }
    }

}

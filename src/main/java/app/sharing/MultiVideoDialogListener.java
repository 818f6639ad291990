/*
 * Handles a dialog button press over a list of chosen video indices in one of two ways fixed at
 * construction. Mode 0 starts a separate PermissionRequest with code 7 for each chosen link. Any
 * other mode marks the queue as loading, shows a "sharing" snackbar and hands the whole selection
 * to a TaskRunnable on a new thread. The pressed button index is ignored.
 */
package app.sharing;

import app.camera.config.PendingQueue;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ZhihuVideoActivity;

import java.util.ArrayList;

import app.ui.SnackbarHelper;

import app.finance.TaskRunnable;

import agent.PermissionRequest;

public final class MultiVideoDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PendingQueue video;
    /**
     * Raw list of Integer positions into video.videoLinks; any other element type fails the cast
     * in onClick.
     */
    public final ArrayList selected;

    public MultiVideoDialogListener(PendingQueue video, ArrayList selected, int mode) {
        this.mode = mode;
        this.video = video;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                for (Object value : this.selected) {
                    // Each index must lie within videoLinks, or get throws
                    // IndexOutOfBoundsException; an empty selection starts no request.
                    int intValue = ((Integer) value).intValue();
                    PendingQueue pendingQueue = this.video;
                    PermissionRequest permissionRequest = new PermissionRequest(((ZhihuVideoActivity) pendingQueue.owner).activity, 7);
                    permissionRequest.url = (String) ((ArrayList) pendingQueue.videoLinks).get(intValue);
                    permissionRequest.request();
                }
                return;
            default:
                PendingQueue pendingQueue = this.video;
                // Set before the thread starts, so the queue already reads as loading while the
                // background task runs.
                pendingQueue.isLoading = true;
                ZhihuVideoActivity zhihuVideoActivity = (ZhihuVideoActivity) pendingQueue.owner;
                ViewGroup viewGroup = (ViewGroup) zhihuVideoActivity.activity.findViewById(android.R.id.content);
                SnackbarHelper snackbarHelper = new SnackbarHelper(viewGroup, zhihuVideoActivity.activity);
                snackbarHelper.setMessageResource(R.string.sharing);
                snackbarHelper.snackbar.show();
                new Thread(new TaskRunnable(6, pendingQueue, this.selected, snackbarHelper)).start();
                return;
        }
    }

}

/*
 * Handles buttons of BigFileActivity's storage prompt. Code 0 requests write-external-storage
 * permission and hands the outcome to a DispatchListener, and any other code closes the activity.
 */
package app.callback;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;

import agent.PermissionRequest;

public final class ConfirmStorageClickListener implements DialogInterface.OnClickListener {
    public final BigFileActivity activity;
    public final int which;

    public ConfirmStorageClickListener(BigFileActivity bigFileActivity, int i) {
        this.which = i;
        this.activity = bigFileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed-button argument is ignored; only the code given to the constructor picks the
        // action.
        switch (this.which) {
            case 0: {
                BigFileActivity bigFileActivity = this.activity;
                int i2 = BigFileActivity.zeroValue;
                PermissionRequest permissionRequest = new PermissionRequest(bigFileActivity.activity, 11);
                permissionRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionRequest.request(new DispatchListener(25, bigFileActivity));
                return;
            }
            default: {
                // Every code other than 0 finishes the activity.
                this.activity.finish();
                return;
            }
        }
    }
}

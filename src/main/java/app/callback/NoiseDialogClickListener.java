/*
 * Dialog button handler for the noise meter, whose action depends on the type given at
 * construction. Type 0 asks for the RECORD_AUDIO permission and passes the activity, dialog and
 * button to a DispatchListener for the result. Type 1 shows the activity's permission dialog
 * again. Any other type opens the system's app details page for the package, where the permission
 * can be granted by hand.
 */
package app.callback;

import android.content.DialogInterface;

import agent.PermissionRequest;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity;
import com.litesuits.common.utils.PackageUtil;

public final class NoiseDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final NoiseActivity activity;

    public NoiseDialogClickListener(NoiseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        int i;
        switch (type) {
            case 0:
                i = NoiseActivity.bufferSize;
                BaseActivity baseActivity = activity.activity;
                // The request is built on the activity's BaseActivity rather than on the
                // NoiseActivity itself.
                PermissionRequest permission = new PermissionRequest(baseActivity, 11);
                permission.addPermission("android.permission.RECORD_AUDIO");
                permission.request(new DispatchListener(this.activity, d, w));
                return;
            case 1:
                i = NoiseActivity.bufferSize;
                activity.showPermissionDialog();
                return;
            default:
                i = NoiseActivity.bufferSize;
                PackageUtil.goToInstalledAppDetails(activity.activity, "com.Belnofen.WoodenLetter");
        }
    }
}

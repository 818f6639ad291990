/*
 * Handles a dialog button press in one of two ways, chosen by the type code given at construction:
 * type 0 starts a camera permission request for the QR code screen, and every other type hands the
 * click to the activity's handleDialogClick.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.ActionCallback;

import permission.PermissionRequester;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final QRCodeActivity qRCodeActivity;

    public CameraPermissionClickListener(QRCodeActivity qRCodeActivity, int type) {
        this.type = type;
        this.qRCodeActivity = qRCodeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // Ask for the camera permission
                BaseActivity activity = this.qRCodeActivity.activity;
                // The requester is built on the activity's BaseActivity with request code 11, and
                // its result goes to an ActionCallback made with code 9 and the same QR code
                // activity.
                PermissionRequester requester = new PermissionRequester(activity, 11);
                requester.addPermission("android.permission.CAMERA");
                requester.request(new ActionCallback(9, this.qRCodeActivity));
                return;
            default:
                this.qRCodeActivity.handleDialogClick();
                return;
        }
    }
}

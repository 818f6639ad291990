/*
 * Routes the result of a permission request to NoiseActivity: a grant starts recording, while a
 * denial passes the stored dialog and which value back to the activity's denied-permission flow.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import android.content.DialogInterface;

import permission.PermissionCallback;

import java.util.List;

class RecordPermissionCallback implements PermissionCallback {
    final DialogInterface dialog;
    final int which;
    final NoiseActivity activity;

    RecordPermissionCallback(NoiseActivity activity, DialogInterface dialog, int which) {
        this.activity = activity;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onGranted(List<String> transferred, boolean all) {
        activity.startRecording();
    }

    @Override
    public void onDenied(List<String> rejected, boolean never) {
        // The dialog and which from the constructor are used only here; the grant path ignores
        // them.
        NoiseActivity.runPermissionDeniedFlow(activity, dialog, which);
    }
}

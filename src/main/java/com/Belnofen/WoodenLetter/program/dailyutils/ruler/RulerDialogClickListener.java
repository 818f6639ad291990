/*
 * Dialog button listener for RulerSelectActivity. The pressed button is ignored, and kind alone
 * picks the action. Kind 0 requests the camera permission through PermissionRequest and passes a
 * TypedHolder wrapping the activity for the outcome. Any other kind opens ProtractorActivity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.content.DialogInterface;

import agent.PermissionRequest;
import app.tagged.TypedHolder;

public final class RulerDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RulerSelectActivity activity;

    public RulerDialogClickListener(final RulerSelectActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final int t = kind;
        final var activity = this.activity;
        switch (t) {
            case 0 -> {
                final var permissionRequest = new PermissionRequest(activity, 11);
                permissionRequest.addPermission("android.permission.CAMERA");
                permissionRequest.request(new TypedHolder(27, activity));
            }
            default -> {
                activity.startActivity(ProtractorActivity.class);
            }
        }
    }
}

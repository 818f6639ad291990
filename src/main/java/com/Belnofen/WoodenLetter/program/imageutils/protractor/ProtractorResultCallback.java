/*
 * Routes an untyped activity result to the matching static ProtractorActivity handler, picking
 * handler and cast by the index fixed at construction.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.net.Uri;
import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards an activity result to ProtractorActivity, chosen by the launcher index.
 */
public final class ProtractorResultCallback implements ActivityResultCallback {
    /**
     * Index 0 expects a picked image Uri; 1 and 2 expect permission grants as Boolean.
     */
    public final int branch;
    public final ProtractorActivity activity;
    public ProtractorResultCallback(ProtractorActivity protractorActivity,int n){
        branch = n;
        activity = protractorActivity;
    }
    @Override
    public final void onActivityResult(Object uri) {
        switch (branch){

            case 0:
                ProtractorActivity.handlePickedImage(activity, (Uri) uri);
                return;

            case 1:
                ProtractorActivity.handleCameraPermission(activity, (Boolean) uri);
                return;

            case 2:
                ProtractorActivity.handleStoragePermission(activity, (Boolean) uri);
                return;

            default:
                // Every index outside 0 to 2 lands here, so the result is cast to Uri as a
                // captured image.
                ProtractorActivity.handleCapturedImage(activity, (Uri) uri);
        }
    }
}

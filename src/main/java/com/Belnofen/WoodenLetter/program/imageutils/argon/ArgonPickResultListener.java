/*
 * Receives the result of an image picker launched from the Argon option items and moves on to
 * cropping. Both modes act only when the result is RESULT_OK and data is non-null, and both read
 * the first entry of the picker's selection-path list. Mode 0 starts a crop at the screen's aspect
 * ratio with request code 2. Any other mode records the path on the activity and hands it to the
 * activity's startCrop.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.app.Activity;
import android.content.Intent;

import com.Belnofen.WoodenLetter.ActivityResultCallback;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.io.File;

import cropping.CropRequest;

public final class ArgonPickResultListener implements ActivityResultCallback {
    public final int mode;
    public final ArgonWallpaperActivity activity;

    public ArgonPickResultListener(ArgonWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        int mode = this.mode;
        ArgonWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // 对所选图片按屏幕比例裁剪
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the first path is used. A missing extra gives null and an empty list
                    // throws IndexOutOfBoundsException, so this depends on the picker returning at
                    // least one path.
                    String path = data.getStringArrayListExtra("extra_result_selection_path").get(0);
                    BaseActivity baseActivity = activity.activity;
                    CropRequest cropRequest = WoodUtils.createCropRequest(baseActivity,
                            FileHelper.getFileUri(baseActivity, new File(path)));
                    // With the screen size as the ratio, for example 1080 by 2340, the cropped
                    // image keeps the screen's proportions.
                    cropRequest.setAspectRatio(activity.getScreenWidth(), activity.getScreenHeight());
                    activity.startActivityForResult(WoodUtils.createCropIntent(baseActivity, cropRequest), 2);
                }
                return;
            }
            default: {
                // 直接载入所选图片
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringArrayListExtra("extra_result_selection_path").get(0);
                    // The path is stored before startCrop, so the activity holds the source path
                    // whatever the crop returns.
                    activity.setSavedPath(path);
                    activity.startCrop(path);
                }
                return;
            }
        }
    }
}

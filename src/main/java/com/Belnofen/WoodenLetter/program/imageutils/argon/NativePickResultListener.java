package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.app.Activity;
import android.content.Intent;

import com.Belnofen.WoodenLetter.ActivityResultCallback;

/**
 * Picker result of the native wallpaper screen: mode 0 (the header image) sends the first picked
 * image to the crop screen.
 */
public final class NativePickResultListener implements ActivityResultCallback {
    public final int mode;
    public final NativeWallpaperActivity activity;

    public NativePickResultListener(int mode, NativeWallpaperActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data does nothing.
        if (mode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            activity.startCrop(data.getStringArrayListExtra("extra_result_selection_path").get(0));
        }
    }
}

/*
 * Click handler for AiPhotoActivity that opens an image picker through WoodUtils.startMatisse,
 * limited to the JPEG and PNG media types. It goes through the activity field of the BaseActivity
 * view of AiPhotoActivity.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import android.view.View;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.EnumSet;

import mediatype.MediaType;

public final class ImagePickClickListener implements View.OnClickListener {
    public final int index;
    public final AiPhotoActivity activity;

    public ImagePickClickListener(AiPhotoActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        BaseActivity base = activity;
        // Index 0 and every other index make the same call with the same arguments, so index does
        // not change what happens.
        switch (index) {
            case 0:
                int mode = AiPhotoActivity.DEFAULT_MODE;
                WoodUtils.startMatisse(base.activity, 0, 1, EnumSet.of(MediaType.JPEG, MediaType.PNG));
                break;
            default:
                mode = AiPhotoActivity.DEFAULT_MODE;
                WoodUtils.startMatisse(base.activity, 0, 1, EnumSet.of(MediaType.JPEG, MediaType.PNG));
        }
    }
}

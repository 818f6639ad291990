/*
 * Glide listener that ties one image load back to the Base64Worker that started it. On success it
 * hands the bitmap to the worker, which stores it in the activity for saving. Returning false from
 * both callbacks lets Glide still apply the image or failure to the view itself.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Bitmap> {
    final ImageBase64Activity.Base64Worker worker;

    ImageLoadListener(ImageBase64Activity.Base64Worker worker) {
        this.worker = worker;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.worker.setBitmap(resource);
        return false;
    }
}

/*
 * Binds an image load to a view's background: while the load is pending, cleared or failed the
 * view shows the fixed color, and once the resource arrives it becomes the background drawable.
 */
package com.Belnofen.WoodenLetter.util.helper;

import android.graphics.drawable.Drawable;
import android.view.View;

import imageload.ViewTargetBase;

import app.transition.Transition2;

public final class BackgroundTarget extends ViewTargetBase {
    public final int color;
    public final View view;

    public BackgroundTarget(int color, View view) {
        super(view);
        this.view = view;
        this.color = color;
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
       view.setBackgroundColor(color);
    }

    @Override
    public void onResourceLoading(Drawable placeholder) {
        view.setBackgroundColor(color);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setBackgroundColor(color);
    }

    @Override
    public void onResourceReady(Object resource, Transition2 transition) {
        // The resource must be a Drawable, or this cast throws ClassCastException; the transition
        // argument is not used.
        Drawable drawable = (Drawable) resource;
        view.setBackground(drawable);
    }
}

/*
 * Image-load target bound to a Chip. A loaded resource becomes the chip icon, while the failure
 * and cleared callbacks set the drawable they are given, so the view passed in must be a Chip.
 */
package com.Belnofen.WoodenLetter.ui.online;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.chip.Chip;

import imageload.ViewTargetBase;

import app.transition.Transition2;

public final class OnlineChipIconTarget extends ViewTargetBase {

    public OnlineChipIconTarget(View view) {
        super(view);
    }

    /**
     * obj must be a Drawable; the transition is ignored and the icon is set at once.
     */
    @Override
    public final void onResourceReady(Object obj, Transition2 transition2) {

        ((Chip) this.view).setChipIcon(((Drawable) obj));
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ((Chip) this.view).setChipIcon(drawable);
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
        ((Chip) this.view).setChipIcon(drawable);
    }
}

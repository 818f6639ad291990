/*
 * Undoes the pre-draw hook on the first detach of the watched view, and unregisters itself so it
 * acts once.
 */
package com.Belnofen.WoodenLetter.app.share;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Attach listener that removes {@link ButtonOrderPreDrawListener} when the view is detached.
 */
public final class PreDrawCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ViewTreeObserver observer;
    public final ButtonOrderPreDrawListener predrawListener;

    public PreDrawCleanupListener(View view, ViewTreeObserver observer, ButtonOrderPreDrawListener predrawListener) {
        this.view = view;
        this.observer = observer;
        this.predrawListener = predrawListener;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        // A dead observer can no longer be changed, so removal is tried only while it is alive;
        // the stored observer is the one the listener was added to.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(predrawListener);
        }
    }
}

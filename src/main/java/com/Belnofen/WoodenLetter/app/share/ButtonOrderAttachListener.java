/*
 * Waits for the container to be attached, then hooks a pre-draw listener on the reorder group that
 * keeps the two buttons in order. It also arranges for that listener to be removed when the group
 * later detaches.
 */
package com.Belnofen.WoodenLetter.app.share;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

/**
 * Attach listener that installs {@link ButtonOrderPreDrawListener} once the container is attached and
 * registers {@link PreDrawCleanupListener} to remove it again on detach.
 */
public final class ButtonOrderAttachListener implements View.OnAttachStateChangeListener {
    public final ViewGroup container;
    public final ViewGroup reorderGroup;
    public final Button firstButton;
    public final Button secondButton;

    public ButtonOrderAttachListener(ViewGroup container, ViewGroup reorderGroup, Button firstButton, Button secondButton) {
        this.container = container;
        this.reorderGroup = reorderGroup;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removes itself first so the setup runs once, even if the container attaches again later.
        container.removeOnAttachStateChangeListener(this);
        ViewTreeObserver observer = reorderGroup.getViewTreeObserver();
        ButtonOrderPreDrawListener listener = new ButtonOrderPreDrawListener(reorderGroup, firstButton, secondButton);
        observer.addOnPreDrawListener(listener);
        // Cleanup is registered only while the group is attached; otherwise the pre-draw listener
        // is taken off at once, provided the observer is still alive.
        if (reorderGroup.isAttachedToWindow()) {
            reorderGroup.addOnAttachStateChangeListener(new PreDrawCleanupListener(reorderGroup, observer, listener));
        } else if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}

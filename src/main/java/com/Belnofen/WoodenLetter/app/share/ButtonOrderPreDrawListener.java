package com.Belnofen.WoodenLetter.app.share;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

/**
 * Pre-draw listener that reorders the container's children until {@code firstButton} comes before
 * {@code secondButton}; drawing is skipped while the order is still wrong.
 */
public final class ButtonOrderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup container;
    public final Button firstButton;
    public final Button secondButton;

    public ButtonOrderPreDrawListener(ViewGroup container, Button firstButton, Button secondButton) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public boolean onPreDraw() {
        // Once firstButton precedes secondButton the frame is allowed to draw.
        if (container.indexOfChild(firstButton) < container.indexOfChild(secondButton)) {
            return true;
        }
        // Bringing children count-2 down to 0 to the front reverses the order, e.g. [a, b, c]
        // becomes [c, b, a]. Returning false skips this frame.
        for (int i = container.getChildCount() - 2; i > -1; i--) {
            container.bringChildToFront(container.getChildAt(i));
        }
        return false;
    }
}

/*
 * Runnable posted on behalf of a KeyboardInsetAdjuster. Kind 1 asks the owner's input view to
 * bring its whole area on screen unless the owner is closed, and every other kind recomputes the
 * owner's bottom margin.
 */
package com.Belnofen.WoodenLetter.daily;

import android.graphics.Rect;
import android.view.View;

public final class ScrollRunnable implements Runnable {
    public final KeyboardInsetAdjuster owner;
    public final int kind;

    public ScrollRunnable(KeyboardInsetAdjuster owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.updateBottomMargin();
                break;
            case 1:
                boolean z = owner.closed;
                View view = owner.input;
                if (!z) {
                    // The rectangle covers the whole input in its own coordinates, and passing
                    // false allows the scroll to animate instead of jumping.
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
                }
                break;
            default:
                owner.updateBottomMargin();
                break;
        }
    }
}

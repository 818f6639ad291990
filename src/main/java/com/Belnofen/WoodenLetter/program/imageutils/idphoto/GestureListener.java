package com.Belnofen.WoodenLetter.program.imageutils.idphoto;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drag of the ID photo crop view: moves the photo under the crop frame with the finger.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final IDPhotoCropView view;

    GestureListener(int kind, IDPhotoCropView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.drawMatrix.postTranslate(-distanceX, -distanceY);
        view.invalidate();
        return true;
    }
}

package com.Belnofen.WoodenLetter.program.imageutils.idphoto;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of the ID photo crop view: scales the photo about the fingers' focus point.
 */
final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final IDPhotoCropView view;

    ScaleListener(int kind, IDPhotoCropView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        view.drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.invalidate();
        return true;
    }
}

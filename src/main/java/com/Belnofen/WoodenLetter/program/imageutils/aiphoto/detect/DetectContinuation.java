/*
 * Holds the resume state for PhotoDetector.runDetect. On resume it stores the result, sets the top
 * bit of label and re-enters runDetect with itself. It returns whatever runDetect returns, without
 * boxing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import coroutine.ContinuationBase;

public final class DetectContinuation extends ContinuationBase {
    int label;
    Object result;
    final PhotoDetector detector;

    public DetectContinuation(PhotoDetector detector, ContinuationBase continuation) {
        super(continuation);
        this.detector = detector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return PhotoDetector.runDetect(detector, this);
    }

}

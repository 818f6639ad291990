/*
 * Holds the resume state for AiPhotoActivity.processImage. When resumed, it stores the incoming
 * result, sets the top bit of label and calls processImage again with itself. The suspension
 * marker is passed through unchanged; any other value is wrapped in a ResultBox.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import coroutine.ContinuationBase;
import outcome.ResultBox;
import suspension.CoroutineState;

public final class AiPhotoContinuation extends ContinuationBase {
    Object savedState;
    int label;
    Object result;
    final AiPhotoActivity activity;
    public AiPhotoContinuation(AiPhotoActivity activity, ContinuationBase continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object value = AiPhotoActivity.processImage(activity, null, this);
        if (value == CoroutineState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }

}

/*
 * Holds the state of a suspended OcrImageProcessor.requestOcr call and resumes it. The processor's
 * result is passed back unchanged when it is COROUTINE_SUSPENDED and otherwise wrapped in a
 * ManageEvent.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import coroutines.Continuation;
import intrinsics.CoroutineState;
import outcome.ManageEvent;

// OcrImageProcessor.requestOcr 的挂起续延
public final class BatchDetectContinuation extends Continuation {
    Object state;
    int label;
    Object result;
    final OcrImageProcessor processor;


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entering requestOcr with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object suspendImpl = this.processor.requestOcr(null, this);
        return suspendImpl == CoroutineState.COROUTINE_SUSPENDED
         ? suspendImpl
         : new ManageEvent(suspendImpl);
    }
    // 构造函数
    public BatchDetectContinuation(OcrImageProcessor processor, Continuation completion) {
        super(completion);
        this.processor = processor;
    }
}

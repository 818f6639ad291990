/*
 * Carries the resumption state for WoodUtils.awaitWithDialog. On resume it stores the incoming
 * value in result, sets the top bit of label, and calls awaitWithDialog again with null arguments
 * and itself as the last argument.
 */
package com.Belnofen.WoodenLetter.util;

import continuation.ContinuationBase;

import coroutine.CoroutineContinuation;

public final class CoroutineStateMachine extends ContinuationBase {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;

    public CoroutineStateMachine(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WoodUtils.awaitWithDialog(null, null, null, null, this);
    }
}

/*
 * Continuation that ShowApiRequest.execute receives so it can suspend and later resume.
 * invokeSuspend stores the value it was resumed with in result, flags label and calls execute
 * again with this same object, so result and label carry execute's progress between calls.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import coroutines.SuspendContinuation;

public final class ShowApiCallContinuation extends SuspendContinuation {

    public ShowApiCallContinuation(ShowApiRequest showApiRequest, SuspendContinuation continuation) {
        super(continuation);
        this.request = showApiRequest;
    }

    /**
     * Value passed to the latest invokeSuspend call, for execute to read once resumed.
     */
    Object result;

    int label;

    final ShowApiRequest request;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells execute() that it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        return this.request.execute(this);
    }
}

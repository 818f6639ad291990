/*
 * Continuation that ShowApiRequestBase.execute receives so it can suspend and later resume.
 * invokeSuspend saves the incoming value in result, flags label and calls execute again with this
 * same object, so result and label carry its progress across calls.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import coroutines.SuspendContinuation;

public final class ShowApiSuspendContinuation extends SuspendContinuation {

    public ShowApiSuspendContinuation(ShowApiRequestBase showApiRequestBase, SuspendContinuation continuation) {
        super(continuation);
        this.requestBase = showApiRequestBase;
    }

    /**
     * Value passed to the latest invokeSuspend call, for execute to read once resumed.
     */
    Object result;

    int label;

    final ShowApiRequestBase requestBase;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells execute() that it is being resumed with this continuation
        this.label |= Integer.MIN_VALUE;
        return this.requestBase.execute(this);
    }
}

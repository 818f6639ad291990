/*
 * Resumes fetchCover after it suspends. invokeSuspend stores the delivered result, flags label,
 * and calls fetchCover again with this same object, so fetchCover can read its saved state from
 * it.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli;

import app.coroutines.ContinuationBase;

// Continuation state for the suspending BiliBiliCoverActivity.fetchCover call.
public final class BiliCoverContinuation extends ContinuationBase {
    Object L$0;
    int label;
    Object result;
    final BiliBiliCoverActivity this$0;

    public BiliCoverContinuation(BiliBiliCoverActivity activity, ContinuationBase completion) {
        super(completion);
        this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume rather than a first call, and
        // fetchCover gets null for its other argument.
        label |= Integer.MIN_VALUE;
        return BiliBiliCoverActivity.fetchCover(this$0, null, this);
    }
}

/*
 * Keeps the resumed result and state slots, then re-enters the image helper's capture-and-share
 * call with itself as the continuation.
 */
package com.Belnofen.WoodenLetter.app.share;

import coroutine.Continuation;

/**
 * Continuation of {@link ShareImageHelper#captureAndShare}; resumes the suspended call with the given result.
 */
public final class ShareContinuation extends Continuation {
    Object result;
    int label;
    final ShareImageHelper this$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;

    public ShareContinuation(ShareImageHelper owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and all four ordinary arguments are passed
        // as null, so the call relies on the state held here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.captureAndShare(null, null, null, null, this);
    }
}

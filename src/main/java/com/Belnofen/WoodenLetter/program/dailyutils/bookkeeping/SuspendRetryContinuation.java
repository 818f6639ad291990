/*
 * Holds the saved progress of a suspended purgeDeletedRecords call for one syncer, so that call
 * can resume where it stopped.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import continuation.ContinuationBase;

public final class SuspendRetryContinuation extends ContinuationBase {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final BookkeepingSyncer syncer;

    public SuspendRetryContinuation(BookkeepingSyncer syncer, ContinuationBase completion) {
        super(completion);
        this.syncer = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed result is stored and the label's top bit is set before re-entering
        // purgeDeletedRecords with this object; its other two arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return BookkeepingSyncer.Companion.purgeDeletedRecords(this.syncer, null, null, this);
    }
}

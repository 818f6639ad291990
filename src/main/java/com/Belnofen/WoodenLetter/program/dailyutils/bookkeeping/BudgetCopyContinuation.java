/*
 * Holds the saved state of a suspended BookkeepingSyncer.syncAll call: five object slots, an int
 * slot, a label and the last result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class BudgetCopyContinuation extends oo0OOoo.OooO0OO_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int I$0;
    int label;
    Object result;
    final BookkeepingSyncer outer;

    public BudgetCopyContinuation(BookkeepingSyncer outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's top bit, then passes this object back into syncAll with nulls for its
        // other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncAll(null, null, null, this);
    }
}

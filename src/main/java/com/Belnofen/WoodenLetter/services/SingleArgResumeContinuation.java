/*
 * Resume object for PostalCodeService.queryByCity: it records the resumed value and calls
 * queryByCity again with a null argument and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class SingleArgResumeContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0;
    int label;
    Object result;
    final PostalCodeService outer;

    public SingleArgResumeContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryByCity(null, this);
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

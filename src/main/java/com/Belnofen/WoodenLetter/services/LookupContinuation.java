/*
 * Resume object for PostalCodeService.queryCity: it keeps the resumed value, then calls queryCity
 * again with two null arguments and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class LookupContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0, saved1;
    int label;
    Object result;
    final PostalCodeService outer;

    public LookupContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without changing the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryCity(null, null, this);
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

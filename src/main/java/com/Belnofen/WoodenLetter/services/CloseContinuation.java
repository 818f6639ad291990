/*
 * Resume object for PostalCodeService.queryHotCities: it keeps the value it is resumed with, then
 * calls back into that method, passing itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class CloseContinuation extends oo0OOoo.OooO0OO_2 {
    int label;
    Object result;
    final PostalCodeService outer;

    public CloseContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes and the low bits stay, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryHotCities(this);
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

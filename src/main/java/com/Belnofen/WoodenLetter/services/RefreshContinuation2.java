/*
 * Resume object for PostalCodeService.queryAllAreas: it stores the resumed value and re-enters
 * that method with itself as the continuation.
 */
package com.Belnofen.WoodenLetter.services;

public final class RefreshContinuation2 extends oo0OOoo.OooO0OO_2 {
    int label;
    Object result;
    final PostalCodeService outer;

    public RefreshContinuation2(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryAllAreas(this);
        // The suspension marker is returned as is, and any real result is wrapped in
        // o0O0Oo0.OooOOO_2.
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

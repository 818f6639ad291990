/*
 * Resume object for PostalCodeService.queryByZone: it keeps the resumed value and re-enters
 * queryByZone with a null argument and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class SyncContinuation2 extends oo0OOoo.OooO0OO_2 {
    Object saved0;
    int label;
    Object result;
    final PostalCodeService outer;

    public SyncContinuation2(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryByZone(null, this);
        // The suspension marker goes straight back; any other result is wrapped in
        // o0O0Oo0.OooOOO_2.
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

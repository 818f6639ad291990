/*
 * Resume object for PostalCodeService.queryToggle: it stores the resumed value, then re-enters
 * queryToggle with null and false arguments and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class ConnectContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0;
    boolean savedFlag;
    int label;
    Object result;
    final PostalCodeService outer;

    public ConnectContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in Integer.MIN_VALUE while keeping the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryToggle(null, false, this);
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

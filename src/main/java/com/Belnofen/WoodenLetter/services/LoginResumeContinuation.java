/*
 * Resume object for PostalCodeService.queryByFullAddress: it records the resumed value and
 * re-enters that method with four null arguments and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class LoginResumeContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0, saved1, saved2, saved3;
    int label;
    Object result;
    final PostalCodeService outer;

    public LoginResumeContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryByFullAddress(null, null, null, null, this);
        // When the callee returns the suspension marker, it goes back unwrapped; anything else is
        // wrapped in o0O0Oo0.OooOOO_2.
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

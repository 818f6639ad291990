/*
 * Resume object for PostalCodeService.queryByCode: it stores the resumed value and calls
 * queryByCode again with a null argument and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class ValidateContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0;
    int label;
    Object result;
    final PostalCodeService outer;

    public ValidateContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryByCode(null, this);
        // The suspension marker passes up unchanged, while any real result is wrapped in
        // o0O0Oo0.OooOOO_2.
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

/*
 * Resumes PostalCodeService.queryCountries, which takes no arguments. invokeSuspend records the
 * resumed value, sets label's sign bit, re-enters queryCountries with this object, and wraps a
 * result that is not the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 无参数续延 — 用于 queryCountries
 */
public final class PlainRetryContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    /**
     * The last value passed to invokeSuspend, written before the call on owner.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 6 turns into -2147483642; applying the OR twice gives the same value.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryCountries(this);

        // Only the COROUTINE_SUSPENDED object itself is returned unwrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public PlainRetryContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

/*
 * Resumes PostalCodeService.queryPostalPage, whose arguments are three objects and two ints.
 * invokeSuspend records the resumed value, sets label's top bit, re-enters queryPostalPage with
 * this object, and returns either the suspension marker unchanged or the result wrapped in
 * o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 5参数续延（三个对象参数 + 两个整数参数） — 用于 queryPostalPage
 */
public final class GridContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object firstArg;
    Object secondArg;
    Object thirdArg;
    Object fourthArg;
    int firstInt;
    int secondInt;
    /**
     * Written from obj on every invokeSuspend call, before the call on owner.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 6 becomes -2147483642; the OR changes no bit other than the sign bit.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryPostalPage(null, null, null, 0, 0, this);

        // Reference comparison: a suspended call hands back the marker itself, and every other
        // outcome, null included, is wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public GridContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

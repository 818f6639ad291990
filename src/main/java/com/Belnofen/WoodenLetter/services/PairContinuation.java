/*
 * Resumes PostalCodeService.queryPostalCodes, which takes two object arguments. invokeSuspend
 * keeps the resumed value, sets label's top bit, re-enters queryPostalCodes with itself, and wraps
 * any non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 双参数续延 — 用于 queryPostalCodes
 */
public final class PairContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object firstArg;
    Object secondArg;

    /**
     * Updated from obj on each invokeSuspend call, before the call on owner.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For instance, label 3 becomes -2147483645; a negative label stays as it is.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryPostalCodes(null, null, this);

        // Only the exact COROUTINE_SUSPENDED object is returned without a wrapper.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public PairContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

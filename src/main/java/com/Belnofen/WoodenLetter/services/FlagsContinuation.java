/*
 * Resumes PostalCodeService.queryFiltered, which takes one object and two booleans. invokeSuspend
 * stores the incoming value, sets label's sign bit, calls queryFiltered with itself, and wraps
 * results other than the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 3参数续延（一个对象参数 + 两个布尔参数） — 用于 queryFiltered
 */
public final class FlagsContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    boolean firstFlag;
    boolean secondFlag;
    Object arg;
    /**
     * Receives obj on each resume, before owner is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label 4 the result is -2147483644; the lower 31 bits are untouched.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryFiltered(null, false, false, this);

        // Matched by identity against COROUTINE_SUSPENDED; any other value, null included, goes
        // into a new wrapper.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public FlagsContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

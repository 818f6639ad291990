/*
 * Resumes PostalCodeService.queryWithSuffix, which takes three objects and a boolean. Each
 * invokeSuspend call records the resumed value, flags label, re-enters queryWithSuffix with this
 * object, and wraps a non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 4参数续延（三个对象参数 + 一个布尔参数） — 用于 queryWithSuffix
 */
public final class FlaggedContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object firstArg;
    Object secondArg;
    Object thirdArg;
    boolean flag;
    /**
     * Set from obj at the start of invokeSuspend, before the call on owner.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 turns into -2147483646; repeating the OR leaves it unchanged.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryWithSuffix(null, null, null, false, this);

        // The suspension marker is passed up without wrapping, so the caller can tell that the
        // work is still pending.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public FlaggedContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

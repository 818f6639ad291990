/*
 * Resumes PostalCodeService.queryByCodeId, which takes an int. invokeSuspend stores the delivered
 * value, sets label's sign bit, calls queryByCodeId with 0 and itself, and wraps a result that is
 * not the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 整数参数续延 — 用于接受Int参数的 queryByCodeId
 */
public final class IntArgContinuation extends oo0OOoo.OooO0OO_2 {

    int intArg;
    int label;
    final PostalCodeService owner;
    /**
     * Holds the latest resumed value and is set before owner is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647; the low bits keep the same value.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryByCodeId(0, this);

        // The marker returns as is; any other result is wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public IntArgContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

/*
 * Resumes PostalCodeService.queryWithFlag. invokeSuspend stores the delivered value, marks label,
 * calls queryWithFlag again with itself as the continuation, and wraps any result that is not the
 * suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 布尔参数续延 — 用于 queryWithFlag 的 suspend 续延类
 */
public final class BooleanFlagContinuation extends oo0OOoo.OooO0OO_2 {

    boolean flag;
    int label;
    final PostalCodeService owner;
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and
        // the low bits keep their value.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryWithFlag(false, this);

        // This is an identity check, so only the exact COROUTINE_SUSPENDED object is passed back
        // unwrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public BooleanFlagContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

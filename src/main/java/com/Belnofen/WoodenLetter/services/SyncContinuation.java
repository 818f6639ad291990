/*
 * Resumes PostalCodeService.queryPrefix. invokeSuspend stores the incoming value, sets label's
 * sign bit, calls queryPrefix again with itself, and wraps any non-suspended result in
 * o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 单参数续延 — 用于 queryPrefix 的 suspend 续延类
 */
public final class SyncContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    Object arg;
    /**
     * Holds obj from the most recent resume and is set before owner is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 7 becomes -2147483641; a negative label is left unchanged.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryPrefix(null, this);

        // Reference comparison, so only COROUTINE_SUSPENDED itself skips the wrapper.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public SyncContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

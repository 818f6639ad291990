/*
 * Resumes PostalCodeService.queryByTag. invokeSuspend keeps the delivered value, sets label's top
 * bit, calls queryByTag again with itself, and wraps every result except the suspension marker in
 * o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 单参数续延 — 用于 queryByTag 的 suspend 续延类
 */
public final class ProcessContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object arg;
    /**
     * Holds obj from the latest invokeSuspend call and is written before queryByTag.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 7 becomes -2147483641; the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryByTag(null, this);

        // Checked by identity, so the marker passes through unwrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public ProcessContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

/*
 * Resumes PostalCodeService.queryByRoad. invokeSuspend saves the incoming value, sets label's sign
 * bit, calls queryByRoad with itself as the continuation, and wraps any result other than the
 * suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 单参数续延 — 用于 queryByRoad 的 suspend 续延类
 */
public final class ParseContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object arg;
    /**
     * Holds the value given to the latest resume and is set before owner runs.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 4 becomes -2147483644; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryByRoad(null, this);

        // Any non-marker result, null included, is wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public ParseContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

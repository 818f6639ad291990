/*
 * Resumes PostalCodeService.queryTown, which takes three object arguments. invokeSuspend stores
 * the resumed value, sets label's top bit, calls queryTown with itself as the continuation, and
 * wraps any non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 3参数续延 — 用于 queryTown 的 suspend 续延类
 */
public final class TripleSyncContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object firstArg;
    Object secondArg;
    Object thirdArg;
    /**
     * Receives the value passed to invokeSuspend and is written before queryTown runs.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 turns into -2147483647; the low bits are kept unchanged.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryTown(null, null, null, this);

        // Identity check against COROUTINE_SUSPENDED: the marker returns as is, and every other
        // value, null included, gets a wrapper.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public TripleSyncContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

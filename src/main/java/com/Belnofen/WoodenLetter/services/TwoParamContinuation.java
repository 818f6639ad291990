/*
 * Resumes PostalCodeService.queryStreet, which takes two object arguments. invokeSuspend records
 * the delivered value, sets the sign bit of label, calls queryStreet again with this object, and
 * wraps a result that is not the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 2参数续延 — 用于双参数 suspend 方法的续延类
 */
public final class TwoParamContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    Object firstArg;
    Object secondArg;
    /**
     * Holds obj from the latest invokeSuspend call and is set before owner runs.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 becomes -2147483646; only the sign bit changes.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryStreet(null, null, this);

        // Compared by reference, so only the exact marker object passes through without wrapping.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public TwoParamContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

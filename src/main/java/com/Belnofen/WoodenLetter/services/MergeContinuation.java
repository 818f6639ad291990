/*
 * Resumes PostalCodeService.queryByNumber. invokeSuspend records the delivered value, sets the
 * sign bit of label, calls queryByNumber with this object, and returns the suspension marker
 * unchanged or wraps the result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 单参数续延 — 用于 queryByNumber 的 suspend 续延类
 */
public final class MergeContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;

    Object arg;
    /**
     * Assigned from obj before queryByNumber is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 becomes -2147483646, and only the sign bit changes.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryByNumber(null, this);

        // Checked by reference; the marker is never wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public MergeContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

/*
 * Resumes PostalCodeService.queryByName. invokeSuspend records the delivered value, sets the sign
 * bit of label, re-enters queryByName with this object, and wraps a result that is not the
 * suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 单参数续延 — 用于 queryByName 的 suspend 续延类
 */
public final class RefreshContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    Object arg;
    /**
     * Written from obj at the start of invokeSuspend.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 becomes -2147483646, and a label that is already negative stays the same.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryByName(null, this);

        // Compared by reference, so only the exact marker object bypasses the wrapper.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public RefreshContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

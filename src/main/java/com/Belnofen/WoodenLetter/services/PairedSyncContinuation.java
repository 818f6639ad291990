/*
 * Resumes PostalCodeService.queryRange, which takes two object arguments. invokeSuspend stores the
 * delivered value, marks label with the sign bit, calls queryRange with this object, and wraps a
 * result that is not the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 双参数续延 — 用于 queryRange 的 suspend 续延类
 */
public final class PairedSyncContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    Object firstArg;
    Object secondArg;
    /**
     * Receives obj at the start of invokeSuspend.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes -2147483648, and a second OR has no further effect.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryRange(null, null, this);

        // The result is compared by identity, so a suspended call passes the marker back
        // unwrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public PairedSyncContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

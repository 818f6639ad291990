/*
 * Resumes PostalCodeService.queryArea, which takes four object arguments. invokeSuspend saves the
 * delivered value, sets label's sign bit, calls queryArea with itself as the continuation, and
 * wraps any non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 4参数续延
 */
public final class FourParamContinuation extends oo0OOoo.OooO0OO_2 {
    int label;
    final PostalCodeService owner;

    Object firstArg;
    Object secondArg;
    Object thirdArg;
    Object fourthArg;

    /**
     * Takes the value passed to invokeSuspend and is written before queryArea runs.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 5 becomes -2147483643, and a label that is already negative is left as it
        // is.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryArea(null, null, null, null, this);

        // Only the exact marker object skips wrapping.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public FourParamContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

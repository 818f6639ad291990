/*
 * Resumes PostalCodeService.queryNationwide, which takes no arguments. invokeSuspend stores the
 * delivered value, sets label's sign bit, calls queryNationwide with itself, and wraps any
 * non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 无参数续延 — 用于 queryNationwide
 */
public final class PlainContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    /**
     * Set from obj before queryNationwide is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 5 becomes -2147483643, and only the top bit is changed.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryNationwide(this);

        // The marker is recognised by reference and returned without wrapping.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public PlainContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

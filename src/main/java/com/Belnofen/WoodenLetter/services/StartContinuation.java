/*
 * Resumes PostalCodeService.queryVillages, which takes no arguments. invokeSuspend records the
 * delivered value, sets label's top bit, calls queryVillages with this object, and wraps any
 * result other than the suspension marker in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 无参数续延 — 用于 queryVillages
 */
public final class StartContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    /**
     * Receives obj before queryVillages is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 6 becomes -2147483642, and only the sign bit changes.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryVillages(this);

        // The suspension marker passes back as is; other results are wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public StartContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

/*
 * Resumes PostalCodeService.queryAllProvinces, which takes no arguments. invokeSuspend stores the
 * resumed value, sets label's sign bit, calls queryAllProvinces with itself, and wraps any
 * non-suspended result in o0O0Oo0.OooOOO_2.
 */
package com.Belnofen.WoodenLetter.services;

/**
 * 无参数续延 — 用于 queryAllProvinces
 */
public final class ReadContinuation extends oo0OOoo.OooO0OO_2 {

    int label;
    final PostalCodeService owner;
    /**
     * Receives obj on each resume, before owner is called.
     */
    Object result;

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647; no other bit changes.
        this.label |= Integer.MIN_VALUE;

        Object result = this.owner.queryAllProvinces(this);

        // The suspension marker is returned unchanged; anything else is wrapped.
        if (result == o0O0OoO0.OooOO0O_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new o0O0Oo0.OooOOO_2(result);
        }
    }

    public ReadContinuation(PostalCodeService owner, oo0OOoo.OooO0OO_2 p) {
        super(p);
        this.owner = owner;
    }
}

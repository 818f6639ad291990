/*
 * Resume object for PostalCodeService.queryByRegion: it saves the resumed value, then calls
 * queryByRegion again with three null arguments and itself.
 */
package com.Belnofen.WoodenLetter.services;

public final class ThreeArgResumeContinuation extends oo0OOoo.OooO0OO_2 {
    Object saved0, saved1, saved2;
    int label;
    Object result;
    final PostalCodeService outer;

    public ThreeArgResumeContinuation(PostalCodeService outer, oo0OOoo.OooO0OO_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit while the low bits stay, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object r = outer.queryByRegion(null, null, null, this);
        if (r == o0O0OoO0.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new o0O0Oo0.OooOOO_2(r);
    }
}

/*
 * Continuation that holds the state of a suspended LineStitchFragment.stitchImages call: the last
 * result, a label and slots for an argument, two spacings and three flags. On resume it re-enters
 * stitchImages with itself as the continuation.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import coroutines.Continuation;

import intrinsics.CoroutineState;

import outcome.Outcome;

public final class OuterContinuation extends Continuation {
    Object result;
    int label;
    final LineStitchFragment fragment;
    Object savedArg;
    float spacingX;
    float spacingY;
    boolean flagOne;
    boolean flagTwo;
    boolean flagThree;

    public OuterContinuation(LineStitchFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= 0x80000000;
        // Placeholder arguments are passed; this object supplies the call's saved state.
        Object output = LineStitchFragment.stitchImages(fragment, null, 0.0f, 0.0f, false, false, false, this);
        // The suspension marker is returned unchanged; any finished value is wrapped in an
        // Outcome.
        return output == CoroutineState.COROUTINE_SUSPENDED ? output : new Outcome(output);
    }
}

/*
 * Continuation object that carries the state of the suspending compressItem call on
 * ImageCompressFragment between suspensions.
 */
package com.Belnofen.WoodenLetter.program.imageutils.imagecompress;

import o0O0Oo0.OooOOO_2;
import o0O0OoO0.OooOO0O_2;
import oo0OOoo.OooO0OO_2;

public final class CompressContinuation extends OooO0OO_2 {
    int label;
    final ImageCompressFragment fragment;
    Object result;
    Object sourceObject;

    public CompressContinuation(ImageCompressFragment imageCompressFragment, OooO0OO_2 continuation) {
        super(continuation);
        this.fragment = imageCompressFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping the lower bits, then re-enters compressItem with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        Object asyncCompress = ImageCompressFragment.compressItem(this.fragment, null, this);
        // A suspension marker passes through unchanged; any other result is wrapped in OooOOO_2.
        return asyncCompress == OooOO0O_2.COROUTINE_SUSPENDED ? asyncCompress : new OooOOO_2(asyncCompress);
    }
}

/*
 * Holds the suspended state of AudioPlayerDialog.saveAudioFile: resuming stores the result, sets
 * the sign bit of label and calls saveAudioFile again with this object.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import coroutine.Continuation;

public final class PlayerContinuation extends Continuation {
    Object result;
    int label;
    Object L$0;
    final AudioPlayerDialog this$0;

    public PlayerContinuation(AudioPlayerDialog audioPlayerDialog, Continuation continuation) {
        super(continuation);
        this.this$0 = audioPlayerDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveAudioFile(null, this);
    }
}

package com.Belnofen.WoodenLetter.app.dialog;

import blocks.ResultSupplier;

import result.UnitResult;

public final class MediaControllerAction implements ResultSupplier {
    public final int kind;
    public final AudioPlayerDialog controller;

    public MediaControllerAction(AudioPlayerDialog audioPlayerDialog, int i) {
        this.kind = i;
        this.controller = audioPlayerDialog;
    }

    @Override
    public final Object invoke() {
        // kind 0 releases the player; any other kind shows the error.
        switch (this.kind) {
            case 0:
                AudioPlayerDialog audioPlayerDialog = this.controller;
                // Returns early if already released, so the player is never released twice.
                if (audioPlayerDialog.isReleased) {
                    return UnitResult.INSTANCE;
                }
                audioPlayerDialog.isReleased = true;
                audioPlayerDialog.isPrepared = false;
                // Pending handler work and all listeners are dropped before release, so none of
                // them reaches the player after it is freed.
                audioPlayerDialog.handler.removeCallbacksAndMessages(null);
                audioPlayerDialog.mediaPlayer.setOnPreparedListener(null);
                audioPlayerDialog.mediaPlayer.setOnCompletionListener(null);
                audioPlayerDialog.mediaPlayer.setOnErrorListener(null);
                audioPlayerDialog.mediaPlayer.setOnSeekCompleteListener(null);
                audioPlayerDialog.mediaPlayer.release();
                return UnitResult.INSTANCE;
            default:
                this.controller.showError();
                return UnitResult.INSTANCE;
        }
    }
}

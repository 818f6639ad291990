/*
 * Performs one of two AudioPlayerDialog actions as a ResultSupplier, chosen by kind: kind 0 tears
 * down the media player and any other kind shows the dialog's error. Both return
 * UnitResult.INSTANCE.
 */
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
        switch (this.kind) {
            case 0:
                AudioPlayerDialog audioPlayerDialog = this.controller;
                // The released flag makes the teardown run at most once; a second call returns
                // without touching the player again.
                if (audioPlayerDialog.isReleased()) {
                    return UnitResult.INSTANCE;
                }
                // Flags are set before release, so PreparedListener and SeekCompleteListener,
                // which check them, skip their work if they still fire.
                audioPlayerDialog.setReleased(true);
                audioPlayerDialog.setPrepared(false);
                // A null token removes every pending callback and message, so nothing still queued
                // on the dialog's handler runs against the released player.
                audioPlayerDialog.getHandler().removeCallbacksAndMessages(null);
                // Listeners are detached before release so no prepare, completion, error or seek
                // callback reaches the dialog afterwards.
                audioPlayerDialog.getMediaPlayer().setOnPreparedListener(null);
                audioPlayerDialog.getMediaPlayer().setOnCompletionListener(null);
                audioPlayerDialog.getMediaPlayer().setOnErrorListener(null);
                audioPlayerDialog.getMediaPlayer().setOnSeekCompleteListener(null);
                audioPlayerDialog.getMediaPlayer().release();
                return UnitResult.INSTANCE;
            default:
                this.controller.showError();
                return UnitResult.INSTANCE;
        }
    }
}

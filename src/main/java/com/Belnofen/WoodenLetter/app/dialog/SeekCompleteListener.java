/*
 * Refreshes the audio dialog's progress after a seek finishes, but only while the player is
 * prepared and not released; otherwise the callback is ignored.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final AudioPlayerDialog dialog;

    public SeekCompleteListener(AudioPlayerDialog audioPlayerDialog) {
        this.dialog = audioPlayerDialog;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        AudioPlayerDialog audioPlayerDialog = this.dialog;
        if (audioPlayerDialog.isPrepared() && !audioPlayerDialog.isReleased()) {
            audioPlayerDialog.updateProgress();
        }
    }
}

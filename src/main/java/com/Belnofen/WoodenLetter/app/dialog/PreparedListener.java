/*
 * Enables the audio dialog's controls once its MediaPlayer has prepared, unless the dialog was
 * released in the meantime. It marks the dialog prepared, sizes the seek bar to the duration,
 * shows the total time and calls updateProgress.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayerDialog dialog;

    public PreparedListener(AudioPlayerDialog audioPlayerDialog) {
        this.dialog = audioPlayerDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayerDialog audioPlayerDialog = this.dialog;
        if (!audioPlayerDialog.isReleased()) {
            audioPlayerDialog.setPrepared(true);
            ProgressBar seekBar = audioPlayerDialog.getSeekBar();
            int duration = mediaPlayer.getDuration();
            // getDuration returns -1 when no duration is available; clamping gives a max of at
            // least 1, so -1 or 0 becomes 1.
            seekBar.setMax(duration < 1 ? 1 : duration);
            this.dialog.getSeekBar().setEnabled(true);
            this.dialog.getNegativeButton().setEnabled(true);
            // Milliseconds divided by 1000 give whole seconds, for example 125400 ms becomes 125
            // before formatting.
            this.dialog.getTotalTimeText().setText(WoodUtils.formatDuration(mediaPlayer.getDuration() / 1000L));
            this.dialog.updateProgress();
        }
    }
}

/*
 * Handles MediaPlayer errors for two kinds of target: kind 0 shows an AudioPlayerDialog's error,
 * any other kind releases the failing player. Returning true marks the error handled, so
 * MediaPlayer does not also call the completion listener.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.PlayerHolder;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public MediaErrorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.kind) {
            case 0:
                ((AudioPlayerDialog) this.target).showError();
                break;
            default: {
                PlayerHolder holder = (PlayerHolder) this.target;
                // Clears the holder's field only if it still points at this player, so a newer
                // player stored there is left alone.
                if (holder.player == mediaPlayer) {
                    holder.player = null;
                }
                mediaPlayer.release();
                break;
            }
        }
        return true;
    }
}

package androidx.recyclerview.widget;

import android.media.MediaPlayer;

/**
 * Holds the one-shot player that is playing now. AudioCompletionListener and MediaErrorListener
 * (kind 1) clear it when that player finishes or fails; nothing in the app builds one yet.
 */
public class PlayerHolder {
    public MediaPlayer player;
}

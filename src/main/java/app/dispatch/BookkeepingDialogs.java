package app.dispatch;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.app.NotificationManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/** Notification channel, audio focus and shortcut calls that need API 26 or later. */
@RequiresApi(Build.VERSION_CODES.O)
public final class BookkeepingDialogs {
    /** The channel of the white-noise player's ongoing notification. */
    public static final String WHITENOISE_CHANNEL_ID = "whitenoise_channel";

    private BookkeepingDialogs() {
    }

    /** Nothing needs preparing; kept for the callers that call it before {@link #newChannel()}. */
    public static void prepareChannel() {
    }

    public static NotificationChannel newChannel() {
        return new NotificationChannel(WHITENOISE_CHANNEL_ID, "白噪音", NotificationManager.IMPORTANCE_LOW);
    }

    /** A playback channel: silent, no vibration, no badge. */
    public static void configureChannel(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static int requestFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.requestAudioFocus(request);
    }

    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }

    /** Asks the launcher to place a widget of {@code provider}; false when it refuses. */
    public static boolean requestPinWidget(AppWidgetManager manager, ComponentName provider, Bundle extras) {
        return manager.requestPinAppWidget(provider, extras, null);
    }

    /** Asks the launcher to place a widget; {@code callback} is sent once it is placed. */
    public static boolean requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent callback) {
        return manager.requestPinAppWidget(provider, null, callback);
    }

    /** Asks the launcher to pin the shortcut; false when it refuses. */
    public static boolean pushShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcut) {
        return shortcutManager.requestPinShortcut(shortcut, null);
    }
}

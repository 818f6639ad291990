package app.host;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run, for code that posts it to the main thread. The duration is
 * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public final class DelayedToastRunnable implements Runnable {
    public final Context context;
    public final int duration;
    public final CharSequence message;

    public DelayedToastRunnable(Context context, int duration, CharSequence message) {
        this.context = context;
        this.duration = duration;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, duration).show();
    }
}

package notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/** The notification service of a context, and screen starts of the legacy account flow. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}

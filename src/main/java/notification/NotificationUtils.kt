/*
 * Makes sure the channel exists, builds a big-text notification, switches it to a big-picture one
 * when a bitmap is given, and posts it under a time-derived id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat

/** Notifications that the user writes to himself. */
object NotificationUtils {
    private const val CHANNEL = "notify_self"

    /** Posts a notification with title, message and, when given, a large picture. */
    @JvmStatic
    fun showNotification(context: Context, title: String, message: String, picture: Bitmap?) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Channels exist only from API 26; creating the same id again does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        if (picture != null) {
            // This style replaces the big-text style, so the expanded view shows the picture
            // rather than the full message.
            builder.setLargeIcon(picture).setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
        }
        // The id is the millisecond clock truncated to Int, so earlier notifications usually stay;
        // two posted in the same millisecond replace each other.
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}

package app.listeners

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/** Puts the white-noise service in the foreground as a media-playback service (Android 10+). */
object ForegroundStarter {
    const val NOTIFICATION_ID = 202610

    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun start(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    }
}

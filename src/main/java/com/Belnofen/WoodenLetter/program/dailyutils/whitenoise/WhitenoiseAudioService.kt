/*
 * A foreground service that keeps the shared WhitenoiseController alive and turns system audio
 * events into controller calls. onCreate sets up the notification channel, a receiver for
 * ACTION_AUDIO_BECOMING_NOISY, an audio focus request, the foreground notification and a
 * main-thread coroutine running collectMixerCoroutine, and onDestroy undoes each of these.
 * Notification buttons come back through onStartCommand as PLAY_PAUSE or STOP intents. Focus
 * changes call captureActivePresets or commitPresetChanges, and every state change ends with
 * updateNotification so the notification text matches the controller.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import app.dispatch.BookkeepingDialogs
import app.dispatch.LocaleCompat
import app.dispatch.MultiActionReceiver
import app.listeners.ForegroundStarter
import androidx.core.app.NotificationCompat
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 极简 Foreground Service。
 * 仅作为 WhitenoiseController 的前台门面，并在此处统一拦截系统的声音处理（焦点、外放拔出）。
 */
class WhitenoiseAudioService : Service(), AudioManager.OnAudioFocusChangeListener {

    private val binder = LocalBinder()
    private lateinit var audioManager: AudioManager
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mixer: WhitenoiseController
    private var playbackJob: Job? = null
    /**
     * Set only on API 26 and above, and kept so onDestroy abandons the same request it made.
     */
    private var focusRequest: AudioFocusRequest? = null
    private val noisyReceiver = MultiActionReceiver(1, this)

    override fun onBind(intent: Intent?): IBinder = binder
    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mixer = WhitenoiseController.getInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BookkeepingDialogs.prepareChannel()
            val channel = BookkeepingDialogs.newChannel()
            BookkeepingDialogs.configureChannel(channel)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = BookkeepingDialogs.newFocusRequestBuilder().setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).setOnAudioFocusChangeListener(this).build()
            // The non-null assertion holds because focusRequest was assigned on the line above.
            // The outcome of the request is not checked.
            BookkeepingDialogs.requestFocus(audioManager, focusRequest!!)
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        // Calling this in onCreate moves the service into the foreground straight away, which a
        // service started with startForegroundService must do within the system's time limit.
        updateNotification()
        // The scope is not tied to the service lifecycle, so the job is kept and cancelled in
        // onDestroy.
        playbackJob = CoroutineScope(Dispatchers.Main).launch { collectMixerCoroutine(this@WhitenoiseAudioService) }
    }

    override fun onDestroy() {
        super.onDestroy()
        playbackJob?.cancel(null)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a failure here is ignored.
        try { unregisterReceiver(noisyReceiver) } catch (_: Exception) {}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { BookkeepingDialogs.abandonFocus(audioManager, it) }
        } else {
            @Suppress("DEPRECATION") audioManager.abandonAudioFocus(this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The same action pauses or resumes depending on isReadyToPlay, matching the label chosen
        // in updateNotification.
        when (intent?.action) {
            "com.Belnofen.WoodenLetter.whitenoise.ACTION_PLAY_PAUSE" -> if (mixer.isReadyToPlay()) mixer.captureActivePresets() else mixer.commitPresetChanges()
            "com.Belnofen.WoodenLetter.whitenoise.ACTION_STOP" -> {
                WhitenoiseController.resetState(mixer)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleCompat.removeForeground(this) else @Suppress("DEPRECATION") stopForeground(true)
                // START_NOT_STICKY keeps the system from recreating a service the user stopped.
                stopSelf(); return START_NOT_STICKY
            }
        }
        // Any other action, including the null intent a START_STICKY restart delivers, only
        // refreshes the notification.
        updateNotification(); return START_STICKY
    }

    fun updateNotification() {
        // The sounds the engine was asked to play; 0 once stopped or paused.
        val count = mixer.engine.loadingState.value.size
        val isReady = mixer.isReadyToPlay()
        // The request codes 0, 1 and 2 are distinct, so the three PendingIntents do not replace
        // one another.
        val contentIntent = PendingIntent.getActivity(this, 0, Intent(this, WhitenoiseMainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val playIntent = PendingIntent.getService(this, 1, Intent(this, WhitenoiseAudioService::class.java).apply { action = "com.Belnofen.WoodenLetter.whitenoise.ACTION_PLAY_PAUSE" }, PendingIntent.FLAG_IMMUTABLE)
        val stopIntent = PendingIntent.getService(this, 2, Intent(this, WhitenoiseAudioService::class.java).apply { action = "com.Belnofen.WoodenLetter.whitenoise.ACTION_STOP" }, PendingIntent.FLAG_IMMUTABLE)

        // For example, a count of 3 gives the title "正在播放 (3 个声音)", and 0 falls back to the plain
        // title.
        val title = if (count > 0) "正在播放 ($count 个声音)" else "白噪音"
        val builder = NotificationCompat.Builder(this, "whitenoise_channel").apply {
            setSmallIcon(R.drawable.ic_sound_icon)
            setContentTitle(title)
            setContentText(if (isReady) "点击控制或停止播放" else "已暂停")
            setContentIntent(contentIntent)
            addAction(if (isReady) R.drawable.ic_baseline_close_24 else R.drawable.ic_add_circle_white_24dp, if (isReady) "暂停" else "播放", playIntent)
            addAction(R.drawable.ic_baseline_close_24, "停止", stopIntent)                // 播放时设为常驻通知，防止被划掉
            setOngoing(isReady)
        }

        // Later calls with the same notification id update the posted notification instead of
        // adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)ForegroundStarter.start(this, builder.build())
        else startForeground(202610, builder.build())
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Transient and permanent losses are handled the same way.
            // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK matches neither branch, so ducking requests are
            // ignored.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> { mixer.captureActivePresets(); updateNotification() }
            AudioManager.AUDIOFOCUS_GAIN -> { mixer.commitPresetChanges(); updateNotification() }
        }
    }

}

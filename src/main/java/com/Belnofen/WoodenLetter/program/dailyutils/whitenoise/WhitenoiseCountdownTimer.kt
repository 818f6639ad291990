/*
 * Drives three countdowns from one CountDownTimer subclass: a focus session and a stop-playback
 * timer on WhitenoiseMainActivity, and an automatic shutdown for FtpService. The public
 * constructor chosen fixes the mode, and onTick and onFinish branch on it and cast target back to
 * the matching type. The two activity constructors differ only in argument order, (activity,
 * millis) for focus and (millis, activity) for the stop timer, and both tick every second; the
 * service variant ticks every 500 ms.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.content.ContextWrapper
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.Belnofen.WoodenLetter.program.filetools.services.FtpService
import java.util.Locale

/**
 * 统一倒计时类
 * 支持：专注模式、定时停止播放、服务定时关闭
 */
class WhitenoiseCountdownTimer private constructor(
    val mode: Int,
    val target: ContextWrapper,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    // 构造方法：主Activity-专注模式
    constructor(activity: WhitenoiseMainActivity, millisInFuture: Long) :
            this(MODE_FOCUS, activity, millisInFuture, 1000L)

    // 构造方法：主Activity-定时停止播放
    constructor(millisInFuture: Long, activity: WhitenoiseMainActivity) :
            this(MODE_TIMER, activity, millisInFuture, 1000L)

    // 构造方法：服务定时关闭
    constructor(service: FtpService, millisInFuture: Long) :
            this(MODE_SERVICE, service, millisInFuture, 500L)

    companion object {
        // Mode codes are private, so a mode can only be chosen through the three public
        // constructors.
        private const val MODE_FOCUS = 0
        private const val MODE_TIMER = 1
        private const val MODE_SERVICE = 2
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            MODE_FOCUS -> {
                val activity = target as WhitenoiseMainActivity
                // Integer division truncates, so 59,999 ms left shows as 59 seconds.
                activity.focusRemainingSec = (millisUntilFinished / 1000).toInt()
                activity.updateFocusTimer()
            }

            MODE_TIMER -> {
                val activity = target as WhitenoiseMainActivity
                // For example, 125,000 ms gives 125 s, split into 2 minutes and 5 seconds and
                // shown as "02 : 05".
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                activity.tvTimerCountdown.text = String.format(Locale.CHINA, "%02d : %02d", minutes, seconds)
            }

            MODE_SERVICE -> {
                // 计时过程中已注册的回调无需处理
                for (callback in FtpService.callbacks) {
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            MODE_FOCUS -> {
                val activity = target as WhitenoiseMainActivity
                activity.apply {
                    timerActive = false
                    btnToggleFocus.text = "开始专注"
                    btnToggleFocus.setBackgroundColor(themeColors.getBackgroundColor())
                    tvFocusStatus.text = "专注完成！休息一下吧"
                    // Remaining time goes back to focusDefaultSec so the display is ready for the
                    // next session.
                    focusRemainingSec = focusDefaultSec
                    updateFocusTimer()
                    Toast.makeText(this, "专注时间完成！", Toast.LENGTH_SHORT).show()
                }
            }

            MODE_TIMER -> {
                val activity = target as WhitenoiseMainActivity
                activity.apply {
                    tvTimerStatus.text = "定时时间到，已自动停止播放"
                    tvTimerCountdown.text = "-- : --"
                    btnCancelTimer.visibility = View.GONE
                    // Playback is torn down in order: controller state reset, audio service
                    // stopped, then a stop event emitted for listeners.
                    WhitenoiseController.resetState(soundManager.controller)
                    val context = soundManager.context
                    context.stopService(Intent(context, WhitenoiseAudioService::class.java))
                    soundManager.stopEvents.tryEmit(Unit)
                    Toast.makeText(this, "定时时间到，已自动停止播放", Toast.LENGTH_SHORT).show()
                }
            }

            MODE_SERVICE -> {
                // 服务倒计时结束：停止服务
                val service = target as FtpService
                // stopSelf ends the service itself once the countdown runs out.
                service.stopSelf()
            }
        }
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.valmeto

import android.content.Context
import android.content.Intent
import android.animation.Animator
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import colorpicker.ImageColorPickerFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.databinding.ActivityValmeToWorkBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import dialog.AlertDialogBuilder
import json.JsonUtils
import app.valmeto.callbacks.RevealPayRunnable
import app.valmeto.callbacks.SoundPoolLoadListener
import valmeto.ValmeToClickListener
import app.valmeto.callbacks.WorkTickTask
import java.util.Timer

class ValmeToWorkActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        /** Starts the work screen for the todo item given as JSON. */
        fun newIntent(context: Context, json: String): Intent =
            Intent(context, ValmeToWorkActivity::class.java).putExtra("data", json)

        /**
         * 更新时间
         *
         * @param minute    分钟
         * @param restTimer 秒
         */
        fun ValmeToWorkActivity.setTimeText(minute: Int, restTimer: Int) {
            // With zero minutes the seconds go into the minute view and the second view is
            // cleared: (0, 7) shows "07" and "", while (12, 5) shows "12" and "05".
            if (minute == 0) {
                binding.second.text = ""
                binding.minute.text =
                    if (restTimer < 10) "0$restTimer" else restTimer.toString()
            } else {
                val minute1 = if (minute < 10) "0$minute" else minute.toString()
                val restTimer1 =
                    if (restTimer < 10) "0$restTimer" else restTimer.toString()
                binding.minute.text = minute1
                binding.second.text = restTimer1
            }
        }
    }

    /**
     * 工作的定时器
     */
    var workTimer: Timer? = null

    /**
     * 休息的定时器
     */
    var restTimer: Timer? = null
    /**
     * Incremented by every `cancelTimers` call; `startCountdown` reads it after cancelling and
     * passes it to its task.
     */
    var timerToken = 0L
    var restSeconds: Int = 0
    var workSeconds: Int = 0
    lateinit var todoItem: TodoItem
    var animator: Animator? = null
    lateinit var binding: ActivityValmeToWorkBinding
    var soundPool: SoundPool? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the whole countdown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WoodUtils.setSystemBarsLight(window, true)
        binding = ActivityValmeToWorkBinding.inflate(layoutInflater).apply {
            setContentView(root)
            root.background = DotDrawable(this@ValmeToWorkActivity, R.style.AppDots_Page)
            minute.animationInterpolator = OvershootInterpolator()
            // Limits the ticker view's characters to digits and a colon.
            minute.setCharacterLists("0123456789:")
        }

        intent?.getStringExtra("data")?.let {
            todoItem = JsonUtils.fromJson(it, TodoItem::class.java)
            binding.name.text = todoItem.name
            binding.minute.text = todoItem.time
            // `toInt` throws on a value that is not a number; a time of "25" gives 1500 work
            // seconds, which is also the starting bar value.
            val time = todoItem.time.toInt()
            val restTime = todoItem.restTime.toInt()
            workSeconds = time * 60
            restSeconds = restTime * 60
            binding.progress.max = workSeconds
            binding.progress.progress = workSeconds
            binding.restProgress.max = restSeconds
            binding.restProgress.progress = restSeconds
            // 开始倒计时
            startCountdown()
        }

        // `isFirstCreate` is false when the activity is recreated from saved state.
        val isFirstCreate = savedInstanceState == null
        val tomatoDial = binding.tomatoDial
        ImageColorPickerFragment.onLayoutReady(
            tomatoDial,
            RevealPayRunnable(tomatoDial, this, tomatoDial, isFirstCreate)
        )

        binding.close.setOnClickListener(ValmeToClickListener(0, this))

        binding.pause.setOnClickListener(ValmeToClickListener(1, this))
    }

    /**
     * The pause button is both disabled and dimmed to 30% opacity.
     */
    fun setPauseEnabled(enabled: Boolean) {
        binding.pause.apply {
            isClickable = enabled
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.3f
        }
    }

    fun cancelTimers() {
        // The token changes before cancelling, so a task that is already running sees a mismatch.
        timerToken++
        workTimer?.cancel()
        restTimer?.cancel()
        workTimer = null
        restTimer = null
    }

    fun playPingSound() {
        // Does nothing once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return

        // The pool is built on first use with a single stream, then reused.
        val pool = soundPool ?: SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build(),
            )
            .build()
            .also { soundPool = it }

        // The sound is loaded again on each call, and a new load listener with the new id replaces
        // the old one.
        val soundId = pool.load(activity, R.raw.ping, 1)
        pool.setOnLoadCompleteListener(SoundPoolLoadListener(soundId, this))
    }

    fun startCountdown() {
        // Cancelling first ensures only one work timer is ever scheduled.
        cancelTimers()
        val token = timerToken
        setPauseEnabled(true)
        val tomatoRed = activity.getColor(R.color.tomato_red)
        binding.tag.setSlantedBackgroundColor(tomatoRed)
        binding.tag.setTextColor(WoodUtils.applyAlpha(0.2f, tomatoRed))
        binding.tag.setText(R.string.subtitle_tomato_clock_work)
        workTimer = Timer()
        // First tick after one second, then one every second, on the `Timer`'s own thread.
        workTimer?.schedule(WorkTickTask(this, token), 1000, 1000)
    }

    override fun onBackPressed() {
        // Back asks for confirmation; the negative button does nothing, so the countdown keeps
        // running.
        AlertDialogBuilder(activity, 0).apply {
            setTitle(R.string.title_prompt)
            setMessage(R.string.prompt_close_tomato_clock)
            setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            setNegativeButton(R.string.rand_next) { _, _ ->
            }
            show()
        }
    }

    override fun onDestroy() {
        animator?.cancel()
        animator = null
        cancelTimers()
        // The listener is detached before release, so no load callback reaches this activity
        // afterwards.
        soundPool?.setOnLoadCompleteListener(null)
        soundPool?.release()
        soundPool = null
        super.onDestroy()
    }
}

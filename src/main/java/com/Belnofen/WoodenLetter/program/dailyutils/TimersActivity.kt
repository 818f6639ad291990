/*
 * Runs a countdown timer screen in which three number pickers set hours, minutes and seconds. The
 * start button is enabled only when their total is at least 3 seconds. startCountdown fades the
 * pickers and shrinks the card into a circle, and startWave then drains a wave view from full to
 * empty over the chosen time while a java.util.Timer updates the remaining-seconds text. When the
 * drain animation ends, revealTimePicker expands the card back and beginCountdown shows an
 * overtime panel that counts up in negative seconds with a looping alarm, until hideTimerPanel
 * dismisses it. The timers, animator, sound pool and stream id are shared fields, and onDestroy
 * cancels or releases every one of them.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import androidx.annotation.RawRes
import androidx.databinding.DataBindingUtil

import colors.ColorUtils

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ThemeColors
import com.Belnofen.WoodenLetter.util.ViewUtils
import com.gelitenight.waveview.library.WaveView
import com.google.android.material.button.MaterialButton

import databinding.CountdownBinding

import effects.PanelTransition

import extensions.applyEach

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

import kotlin.math.sqrt

import transition.TransitionRunner

import views.hide
import views.show

import wave.WaveHelper

class TimersActivity : BaseActivity() {
    private var soundPool: SoundPool? = null
    private var soundStreamId: Int? = null
    /**
     * System animator duration scale, read once in onCreate; startWaterAnimation divides by it so
     * the drain lasts the chosen number of real seconds.
     */
    private var animatorDurationScale = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animatorDurationScale = Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1f
        )

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_countdown
        )
        afterSetContentView()

        // Every change on any picker recomputes the total from all three, so for example 0h 0m 2s
        // disables the button and 0h 0m 3s enables it.
        arrayOf(binding.hourNP, binding.secondNP, binding.minuteNP).applyEach {
            setOnValueChangedListener { _, oldVal, newVal ->
                if (getTotalSeconds() >= 3) {
                    binding.button.enableButton()
                } else {
                    binding.button.disableButton()
                }

                Log.d("wtr", " oldVal:$oldVal, newVal:$newVal")
                // lastValue is shared by all three pickers, so feedback fires whenever the new
                // value differs from the last value seen on any picker.
                if (lastValue != newVal) {
                    binding.countdownPanel.performHapticFeedback(4)
                    lastValue = newVal
                }
            }
        }
        // The button stays disabled until a picker change yields at least 3 seconds; disableButton
        // does nothing if the button is already disabled.
        binding.button.disableButton()
        // Posted so it runs after layout, when the width is measured; making the height equal to
        // the width gives a square area, and the later resizing of the card to the wave view's
        // size relies on that.
        binding.waveLayout.post {
            val width = binding.waveLayout.width
            val layoutParams = binding.waveLayout.layoutParams
            layoutParams.height = width
            binding.waveLayout.layoutParams = layoutParams
        }

        binding.returnFromReveal.setOnClickListener {
            hideTimerPanel()
        }
    }

    /**
     * Stops the overtime counter, animates the time-up panel out and silences the alarm;
     * startCountdown also calls it, so a new run stops any alarm still ringing.
     */
    private fun hideTimerPanel() {
        displayTimer?.cancel()
        val transition = PanelTransition()
        TransitionRunner.beginDelayedTransition(binding.timeUpLayout.parent as ViewGroup, transition)
        binding.timeUpLayout.visibility = View.GONE
        stopSound()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancelling an Animator also delivers
        // onAnimationEnd, which would otherwise run revealTimePicker on a destroyed activity.
        waterAnimator?.removeAllListeners()
        waterAnimator?.cancel()
        stopSound()
        // After release the field is nulled, so any later getSoundPool call builds a new pool
        // instead of using the released one.
        soundPool?.release()
        soundPool = null
        waterTimer?.cancel()
        displayTimer?.cancel()
    }

    /**
     * Builds the pool lazily, with one stream at most and the music stream type, so each new play
     * takes the single stream slot.
     */
    private fun getSoundPool(): SoundPool? {
        if (soundPool == null) {
            soundPool = SoundPool.Builder().run {
                setMaxStreams(1)
                setAudioAttributes(
                    AudioAttributes.Builder().run {
                        setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        build()
                    }
                )
                build()
            }
        }
        return soundPool
    }

    /**
     * A loop value of -1 repeats forever in SoundPool. Loading is asynchronous, so playback starts
     * only in the load-complete listener, when the status is 0 and the sample id matches the id
     * returned by this load. The listener is replaced on each call, so only the latest request
     * plays.
     */
    private fun playSound(@RawRes resource: Int, loop: Int = -1) {
        stopSound()
        val soundPool = getSoundPool()
        val resId = soundPool?.load(activity, resource, 1)
        getSoundPool()?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0 && resId != null && sampleId == resId) {
                soundStreamId = soundPool.play(resId, 1f, 1f, 1, loop, 1f)
            }
        }
    }

    /**
     * Guarded so that repeated calls are no-ops; it sets the background to 127 of 255 alpha and
     * the text and stroke to half-transparent white. enableButton below has no guard and always
     * restores full opacity.
     */
    fun MaterialButton.disableButton() {
        if (isEnabled && isClickable) {
            background.alpha = 127
            isEnabled = false
            isClickable = false
            val color = ColorUtils.withAlpha(Color.WHITE, 0.5f)
            setTextColor(color)
            strokeColor = ColorUtils.toColorStateList(color)
        }
    }

    fun MaterialButton.enableButton() {
        background.alpha = 255
        isEnabled = true
        isClickable = true
        setTextColor(Color.WHITE)
        strokeColor = ColorUtils.toColorStateList(Color.WHITE)
    }

    /**
     * Negative values are ignored, so the drain timer's ticks never show a count below zero.
     */
    fun updateDisplay(seconds: Long) {
        if (seconds < 0) return
        binding.currentTextSeconds.text = formatSeconds(seconds)
        binding.countdownTv.text = formatSeconds(seconds)
    }

    /**
     * Values up to and including 60 appear as bare seconds ("60"), and larger values are passed to
     * formatHms.
     */
    private fun formatSeconds(seconds: Long): String {
        return if (seconds <= 60) seconds.toString() else formatHms(seconds)
    }

    /**
     * Fields are not zero-padded and zero hours or minutes are dropped: 3725 gives h=1, m=2, s=5,
     * shown as "1:2:5", and 125 gives "2:5".
     */
    private fun formatHms(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return (if (h == 0L) "" else "$h:") + (if (m == 0L) "" else "$m:") + "$s"
    }

    /**
     * Stops only the most recently started stream, and does nothing if no sound has played yet.
     */
    private fun stopSound() {
        soundStreamId?.let { getSoundPool()?.stop(it) }
    }

    private var lastValue = 0

    /**
     * Computed in Long arithmetic, for example 1h 2m 5s gives 3600 + 120 + 5 = 3725.
     */
    private fun getTotalSeconds(): Long {
        return binding.hourNP.value * 60 * 60L + binding.minuteNP.value * 60L + binding.secondNP.value
    }

    private lateinit var binding: CountdownBinding
    /**
     * waterTimer ticks during the drain, displayTimer counts the overtime, and waterAnimator
     * drives the water level; each is replaced when its phase starts again.
     */
    private var waterTimer: Timer? = null
    private var displayTimer: Timer? = null
    private var waterAnimator: ObjectAnimator? = null

    private fun startWaterAnimation() {
        // Compensate for the system animator duration scale so the water drains in real time
        val duration = BigDecimal.valueOf(getTotalSeconds())
            .multiply(BigDecimal(1000))
            .divide(BigDecimal((animatorDurationScale.takeIf { it > 0f } ?: 1f).toString()), 0, RoundingMode.DOWN).longValue()
        Log.d("wtr", duration.toString())
        // Animates the wave view's waterLevelRatio from full (1) to empty (0); the end callback is
        // what moves the screen on to revealTimePicker.
        waterAnimator = ObjectAnimator.ofFloat(binding.waveVw, "waterLevelRatio", 1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    revealTimePicker()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        waterAnimator?.start()
        // The first tick comes after 1000 ms. Each tick increments its own counter and posts total
        // minus ticks to the UI thread, because TimerTask runs on a background thread and views
        // must be touched on the UI thread.
        waterTimer = Timer()
        waterTimer?.schedule(object : TimerTask() {
            private var it = 0L
            override fun run() {
                it += 1L
                try {
                    runOnUiThread {
                        updateDisplay(getTotalSeconds() - it)
                    }
                } catch (e: Exception) {
                    Log.d("wtr", e.toString())
                }
            }
        }, 1000, 1000)
        // Shows the full total at once, since the timer's first update comes a second later.
        updateDisplay(getTotalSeconds())
        playSound(R.raw.pour_water)
    }

    /**
     * Stops the pour sound, the wave motion and the drain ticks, then hides the wave and expands
     * the card back over the picker. When that reveal ends it calls beginCountdown.
     */
    private fun revealTimePicker() {
        stopSound()
        waveHelper.cancel()
        waterTimer?.cancel()
        binding.waveVw.performHapticFeedback(0)
        binding.waveLayout.hide()
        val alphaAnim = ObjectAnimator.ofFloat(binding.timePickerLayout, "alpha", 0f, 1f).apply {
            duration = 800
        }
        binding.backgroundCard.run {
            // Half the card's diagonal is the starting reveal radius; for example, a 400×400 card
            // gives sqrt(320000) / 2 ≈ 282.8.
            val diagonalLength = sqrt(measuredWidth * measuredWidth + measuredHeight * measuredHeight.toDouble()).toFloat() / 2
            val anim = ViewAnimationUtils.createCircularReveal(
                binding.backgroundCard,
                ViewUtils.getScreenWidth(activity) / 2,
                binding.contentLayout.measuredHeight / 2,
                diagonalLength,
                (binding.contentLayout.measuredHeight / 2).toFloat()
            )
            // Overtime starts only when the reveal itself ends, 1000 ms after the set starts,
            // while the 800 ms picker fade runs alongside it.
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    beginCountdown()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            val originRoundRadius =
                binding.backgroundCard.radius
            val roundRadiusAnim = ObjectAnimator.ofFloat(
                binding.backgroundCard,
                "radius",
                originRoundRadius,
                0f
            )
            val colorAnim = ObjectAnimator.ofArgb(
                binding.backgroundCard,
                "cardBackgroundColor",
                ColorUtils.withAlpha(ThemeColors.getCardColor(activity), 0.3f),
                ThemeColors.getCardColor(activity)
            )

            // The inner set's 1000 ms duration applies to all three of its children: the reveal,
            // the card colour change from 30% to full alpha, and the corner radius going to 0.
            AnimatorSet().apply {
                duration = 1000
                playTogether(anim, colorAnim, roundRadiusAnim)
            }.let {
                AnimatorSet().apply {
                    playTogether(alphaAnim, it)
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {
                            binding.timePickerLayout.show()
                        }
                    })
                }.run {
                    // The card is made to fill its parent before the animation starts, so the
                    // reveal covers the whole area and not just the circle it was shrunk to.
                    val c = binding.backgroundCard.layoutParams
                    c.width = ViewGroup.LayoutParams.MATCH_PARENT
                    c.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.backgroundCard.layoutParams = c
                    // The pickers are zeroed so that the next run starts from an empty selection.
                    arrayOf(binding.hourNP, binding.minuteNP, binding.secondNP).applyEach {
                        value = 0
                    }
                    start()
                }
            }
        }
    }

    /**
     * Assigned only in startWave, so revealTimePicker's waveHelper.cancel depends on a wave having
     * been started first.
     */
    private lateinit var waveHelper: WaveHelper
    /**
     * Colours the wave from the theme, makes it a circle and starts its motion, and then hands off
     * to startWaterAnimation, which sets the level from 1 as it begins.
     */
    fun startWave() {
        binding.waveLayout.show()
        binding.waveVw.run {
            setWaveColor(
                ThemeColors.getPrimaryColor(this@TimersActivity),
                ThemeColors.adjustColor(ThemeColors.getPrimaryColor(this@TimersActivity), 0.4f)
            )
            setShapeType(WaveView.ShapeType.CIRCLE)
            isShowWave = true
            waterLevelRatio = 0f
            binding.waveVw.let {
                waveHelper = WaveHelper(it)
                waveHelper.start()
            }
        }
        startWaterAnimation()
    }

    /**
     * Entry point for a run. The picker fades out over 800 ms and calls startWave when done. At
     * the same time the card's circular reveal shrinks toward the wave's radius and its colour
     * fades to 30% alpha. When the colour fade ends, the card is resized to the wave view, with a
     * corner radius of half its height so it becomes a circle.
     */
    fun startCountdown(view: View) {
        hideTimerPanel()
        binding.button.disableButton()
        binding.run {
            val disappear = ObjectAnimator.ofFloat(timePickerLayout, "alpha", 1f, 0f).apply {
                duration = 800
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        startWave()
                        timePickerLayout.hide()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
            backgroundCard.run {
                // Example: a 1080×1200 card gives sqrt(1166400 + 1440000) / 2 ≈ 807 as the start
                // radius, and an 800-wide wave view gives a final radius of 400, both centred on
                // the card.
                val diagonalLength = sqrt(measuredWidth * measuredWidth + measuredHeight * measuredHeight.toDouble()).toFloat() / 2
                val start = measuredWidth / 2
                val middle = measuredHeight / 2
                val finalRadius = waveVw.measuredWidth / 2
                val anim = ViewAnimationUtils.createCircularReveal(
                    backgroundCard,
                    start,
                    middle,
                    diagonalLength,
                    finalRadius.toFloat()
                )
                // The overshoot makes the shrinking circle pass its final radius briefly before it
                // settles.
                anim.setInterpolator(OvershootInterpolator())
                anim.duration = 1000
                val colorAnim = ObjectAnimator.ofArgb(
                    backgroundCard,
                    "cardBackgroundColor",
                    ThemeColors.getCardColor(activity),
                    ColorUtils.withAlpha(ThemeColors.getCardColor(activity), 0.3f)
                )
                colorAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        val originRoundRadius =
                            (waveVw.measuredHeight / 2).toFloat()
                        backgroundCard.radius = originRoundRadius
                        val c = backgroundCard.layoutParams
                        c.width = waveVw.measuredWidth
                        c.height = waveVw.measuredHeight
                        backgroundCard.layoutParams = c
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                colorAnim.duration = 1000

                AnimatorSet().also { anims ->
                    anims.playTogether(disappear, anim, colorAnim)
                }.start()

            }
        }
    }

    /**
     * Shows the time-up panel through a delayed transition and starts counting overtime. The alarm
     * loops with the default loop count of -1 until hideTimerPanel or onDestroy stops it.
     */
    private fun beginCountdown() {
        val transition = PanelTransition()
        TransitionRunner.beginDelayedTransition(binding.timeUpLayout.parent as ViewGroup, transition)
        binding.timeUpLayout.visibility = View.VISIBLE
        binding.overtimeTv.text = "-1"
        // With zero delay, the first tick writes "-1" at once and each later second adds one; past
        // 60 the text uses formatSeconds, for example 61 shows as "-1:1".
        displayTimer = Timer()
        displayTimer?.schedule(object : TimerTask() {
            private var it = 0L
            override fun run() {
                it++
                try {
                    runOnUiThread {
                        binding.overtimeTv.text = "-" + formatSeconds(it)
                    }
                } catch (e: Exception) {
                    // don't need to care
                }
            }
        }, 0, 1000)
        // playSound stops any earlier stream first, so the alarm is the only sound playing.
        playSound(R.raw.alarms)
    }
}

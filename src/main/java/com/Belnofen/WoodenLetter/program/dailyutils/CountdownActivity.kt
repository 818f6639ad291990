/*
 * Runs a countdown screen whose length comes from hour, minute and second pickers, summed by
 * getTotalSeconds. startCountdown shrinks the background card with a circular reveal toward half
 * the wave view's width, while fading the pickers and dimming the backdrop. finishCountdown stops
 * the sound and the timer, flattens the wave and plays the reverse reveal, which grows the card
 * back and sets the pickers to zero. State is shared through fields: the running Timer, the fade
 * animator, a SoundPool built on first use and waveHelper, which pairs the wave view with its
 * animator set. onDestroy cancels the timer and the fade, stops the sound and releases the pool.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import anim.CollapseTransition
import app.util.toColorStateList
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.DensityUtil
import com.Belnofen.WoodenLetter.util.applyAlpha
import com.gelitenight.waveview.library.WaveView
import com.google.android.material.button.MaterialButton
import app.ui.binding.TimerDialogBinding
import app.holder.TaggedHolder
import java.util.Timer
import kotlin.math.sqrt
import transition.TransitionHelper

class CountdownActivity : BaseActivity() {

	/**
	 * finishCountdown casts primary to WaveView and secondary to AnimatorSet?, so this must be
	 * assigned before that call; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var waveHelper: TaggedHolder
	var countdownTimer: Timer? = null
	var soundStreamId: Int? = null
	private var soundPool: SoundPool? = null
	/**
	 * Filled in onCreate from the system animator duration scale, falling back to 1f when the
	 * setting is missing.
	 */
	var animatorDurationScale: Float = 1f
	var soundEnabled = true
	var pendingTimer: Timer? = null


	lateinit var binding: TimerDialogBinding


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		animatorDurationScale = Settings.Global.getFloat(
			contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
		)
		binding = DataBindingUtil.setContentView<TimerDialogBinding>(
			this, R.layout.activity_countdown
		)
		fullscreen()
		val pickers = arrayOf(binding.hourPicker, binding.secondPicker, binding.minutePicker)
		pickers.forEach {
			it.setOnValueChangedListener(DispatchingListener(2, this))
		}
		// disableButton acts only while the button is both enabled and clickable, so calling it
		// again is a no-op.
		binding.button.disableButton()
		binding.waveLayout.post(ActionRunnable(10, this))
		binding.completeButton.setOnClickListener(CountdownClickListener(this, DEFAULT_INDEX))
		val primary = ColorUtil.getPrimaryColor(activity)
		binding.countdownViewGroup.background = GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
				primary, applyAlpha(0.3F, ColorUtil.getPrimaryColor(activity))
			)
		).apply {
			cornerRadius = 0F
		}
		binding.backButton.setOnClickListener(CountdownClickListener(this, 1))
		binding.actionButton.setOnClickListener(CountdownClickListener(this, 2))
		binding.cancel.setOnClickListener(CountdownClickListener(this, 3))
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	/**
	 * Cancels any pending timer, collapses timeOutCard with a transition on its parent, which must
	 * be a ViewGroup or the cast throws, and silences the alarm.
	 */
	fun resetCountdown() {
		pendingTimer?.cancel()
		val transitionSet = CollapseTransition()
		TransitionHelper.beginDelayedTransition(binding.timeOutCard.parent as ViewGroup, transitionSet)
		binding.timeOutCard.visibility = View.GONE
		stopSound()
	}

	/**
	 * The sum is computed in Int and then widened; for example 1 h, 2 min and 3 s give 3600 + 120
	 * + 3 = 3723.
	 */
	fun getTotalSeconds(): Long =
		(binding.hourPicker.value * 3600 + binding.minutePicker.value * 60 + binding.secondPicker.value).toLong()

	/**
	 * Built on first use with one stream, so only one sound plays at a time. After onDestroy
	 * releases it and sets it to null, a later call builds a new pool.
	 */
	fun getSoundPool(): SoundPool? {
		if (soundPool == null) {
			val builder = SoundPool.Builder()
			builder.setMaxStreams(1)
			val atBuilder = AudioAttributes.Builder()
			atBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
			builder.setAudioAttributes(atBuilder.build())
			soundPool = builder.build()
		}
		return soundPool
	}

	/**
	 * Negative values leave the display unchanged; otherwise both stacked text views get the same
	 * formatted string.
	 */
	fun updateDisplay(seconds: Long) {
		val negativeInfinity = seconds < 0
		if (negativeInfinity) return
		binding.timeBackgroundText.text = formatTime(seconds)
		binding.timeForegroundText.text = formatTime(seconds)
	}

	fun setControlsVisible(b: Boolean) {
		binding.cancel.visibility = if (b) View.VISIBLE else View.GONE
		binding.waveLayout.visibility = if (b) View.VISIBLE else View.GONE
	}

	/**
	 * Does nothing until a stream id has been stored, and the id is kept after stopping.
	 */
	fun stopSound() {
		soundStreamId?.let { getSoundPool()?.stop(it) }
	}

	fun finishCountdown(complete: Boolean) {
		stopSound()
		val waveView = waveHelper.primary as WaveView
		val wavesAnimation = waveHelper.secondary as AnimatorSet?

		wavesAnimation?.let {
			it.end()
			waveView.setWaveLengthRatio(1f)
			// Flatten the wave
			waveView.setAmplitudeRatio(1e-17f)
		}
		// Listeners are removed before cancel because cancelling an ObjectAnimator also fires its
		// end callbacks.
		if (complete) {
			fadeAnimator?.removeAllListeners()
			fadeAnimator?.cancel()
		}
		setControlsVisible(false)
		countdownTimer?.cancel()

		binding.waveVw.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

		val openAnimationP1 =
			ObjectAnimator.ofFloat(binding.timePicker, "alpha", 0f, 1f).apply {
				duration = 800L
			}
		val backgroundCardView = binding.backgroundCard
		// The start radius is half the card's diagonal: a 300 by 400 card gives sqrt(250000) =
		// 500, so 250.
		val x = backgroundCardView.measuredWidth
		val y = backgroundCardView.measuredHeight
		val radios = sqrt((y * y + x * x).toDouble()).toFloat() / 2
		// The reveal is centred on half the screen width and half the countdown layout's height,
		// and it ends at a radius of that half height.
		val centerX = DensityUtil.getScreenWidth(activity) / 2
		val centerY = binding.countdownLayout.measuredHeight / 2
		val radiosEnd = binding.countdownLayout.measuredHeight / 2
		val openAnimationScale = ViewAnimationUtils.createCircularReveal(
			binding.backgroundCard, centerX, centerY, radios, radiosEnd.toFloat()
		)
		openAnimationScale.addListener(CountdownPingListener(complete, this))
		val cardView = binding.backgroundCard
		// Animates the card's corner radius down to square corners while the reveal runs.
		val transfAnimatorY = ObjectAnimator.ofFloat(cardView, "radius", cardView.radius, 0F)
		val openAnimationViewAlpha =
			ObjectAnimator.ofFloat(binding.countdownViewGroup, "alpha", 0.25f, 1f)
		val openAnimationP2 = AnimatorSet().apply {
			this.duration = 1000L
			this.playTogether(openAnimationScale, openAnimationViewAlpha, transfAnimatorY)
		}
		val openAnimationSet = AnimatorSet()
		openAnimationSet.apply {
			playTogether(openAnimationP1, openAnimationP2)
			addListener(CountdownAnimatorListener(this@CountdownActivity, 3))
		}
		// The card is set to fill its parent before the animation starts, so the reveal grows it
		// to full size.
		val cardLayoutParams = binding.backgroundCard.layoutParams
		cardLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		cardLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
		binding.backgroundCard.layoutParams = cardLayoutParams
		for (it in arrayOf(binding.hourPicker, binding.minutePicker, binding.secondPicker)) {
			it.value = 0
		}
		// Skips starting animations on a destroyed activity; the pickers are already reset either
		// way.
		if (!activity.isDestroyed) {
			openAnimationSet.start()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Sound, timer and drain animation are stopped here so none keeps running after the
		// screen is gone.
		stopSound()
		countdownTimer?.cancel()
		fadeAnimator?.removeAllListeners()
		fadeAnimator?.cancel()
		// Setting the field to null after release keeps stopSound and getSoundPool from using a
		// released pool.
		soundPool?.release()
		soundPool = null
	}

	fun startCountdown(view: View) {
		resetCountdown()
		binding.button.disableButton()
		binding.backButton.setColorFilter(ColorUtil.getPrimaryColor(this))
		val closeAnimationViewAlpha =
			ObjectAnimator.ofFloat(binding.timePicker, "alpha", 1f, 0f).apply {
				duration = 800L
				addListener(CountdownAnimatorListener(this@CountdownActivity, DEFAULT_INDEX))
			}
		val backgroundCardView = binding.backgroundCard
		val width = backgroundCardView.measuredWidth
		val height = backgroundCardView.measuredHeight
		// Same half-diagonal start radius as in finishCountdown; the reveal shrinks to half the
		// wave view's width, and the OvershootInterpolator lets it pass that size before it
		// settles.
		val radius = sqrt((height * height + width * width).toDouble()).toFloat() / 2
		val radiusEnd = binding.waveVw.measuredWidth / 2
		val closeAnimationScale = ViewAnimationUtils.createCircularReveal(
			binding.backgroundCard,
			width / 2, height / 2, radius, radiusEnd.toFloat()
		).apply {
			interpolator = OvershootInterpolator()
			duration = 1000L
		}
		// Dims the backdrop to a quarter opacity over 1000 ms, alongside the 800 ms picker fade.
		val closeAnimationViewAlpha1 = ObjectAnimator.ofFloat(
			binding.countdownViewGroup, "alpha", 1f, 0.25f
		).apply {
			addListener(CountdownAnimatorListener(this@CountdownActivity, 1))
			duration = 1000
		}
		val closeAnimationSet = AnimatorSet()
		closeAnimationSet.apply {
			playTogether(
				closeAnimationViewAlpha, closeAnimationScale, closeAnimationViewAlpha1
			)
		}
		if (activity.isDestroyed.not()) closeAnimationSet.start()
	}

	/**
	 * Cancelled with its listeners removed both in finishCountdown, when complete is true, and in
	 * onDestroy.
	 */
	var fadeAnimator: ObjectAnimator? = null

	var selectedIndex: Int = DEFAULT_INDEX

	companion object {
		const val DEFAULT_INDEX = 0
		/**
		 * Stops the current stream, then loads the resource and registers a SoundLoadListener with
		 * the sample id returned by load.
		 */
		fun CountdownActivity.playSound(
			soundResId: Int
		) {
			stopSound()
			val load = getSoundPool()?.load(
				activity, soundResId, 1
			)
			getSoundPool()?.setOnLoadCompleteListener(SoundLoadListener(load, this))
		}

		// Formats seconds as [h:][m:]s; values up to 60 are shown as plain seconds.
		fun formatTime(seconds: Long): String {
			if (seconds <= 60) {
				return seconds.toString()
			}
			// No zero padding is added, and a zero hour or minute part is dropped: 3723 gives
			// "1:2:3", 3605 gives "1:5" and 61 gives "1:1".
			val hours = seconds / 3600
			val minutes = (seconds % 3600) / 60
			val remainingSeconds = seconds % 60
			val hoursStr = if (hours == 0L) "" else "$hours:"
			val minutesStr = if (minutes == 0L) "" else "$minutes:"
			return "$hoursStr$minutesStr$remainingSeconds"
		}

		/**
		 * Greys the button by setting its background alpha to 127 and its text and stroke to white
		 * at half alpha, then turns off both enabled and clickable.
		 */
		fun MaterialButton.disableButton() {
			if (isEnabled && isClickable) {
				background.alpha = 127
				isEnabled = false
				isClickable = false
				val applyAlpha = applyAlpha(0.5f, Color.WHITE)
				setTextColor(applyAlpha)
				strokeColor = applyAlpha.toColorStateList()
			}
		}
	}
}

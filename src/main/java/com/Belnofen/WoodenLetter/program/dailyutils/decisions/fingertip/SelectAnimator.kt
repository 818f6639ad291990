package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.Random

/**
 * Picks one of the finger views: [countdown] counts [COUNTDOWN_SECONDS] down one second at a time, then
 * [start] lights the views in turn, at least two rounds, and stops on a random one. All work runs on the
 * main thread.
 */
class SelectAnimator {
    interface OnSelectAnimatorListener {
        /** The view the draw stopped on. */
        fun onSelected(view: View)

        /** Each view lit on the way. */
        fun onSelectView(view: View)

        fun onCancel()

        /** Seconds left before the draw starts by itself. */
        fun onCountdown(mills: Int)

        fun onCountdownFinish()
    }

    private val views = ArrayList<View>()
    private val handler = Handler(Looper.getMainLooper())
    private val random = Random()
    private var listener: OnSelectAnimatorListener? = null
    private var secondsLeft = 0
    private var stepsLeft = 0
    private var index = 0

    private val tick = object : Runnable {
        override fun run() {
            if (secondsLeft > 0) {
                listener?.onCountdown(secondsLeft)
                secondsLeft--
                handler.postDelayed(this, 1000L)
            } else {
                listener?.onCountdownFinish()
            }
        }
    }

    private val step = object : Runnable {
        override fun run() {
            if (views.isEmpty()) return
            val view = views[index % views.size]
            views.forEach { it.alpha = if (it === view) 1f else DIMMED_ALPHA }
            if (stepsLeft-- > 0) {
                listener?.onSelectView(view)
                index++
                handler.postDelayed(this, STEP_MILLIS)
            } else {
                listener?.onSelected(view)
            }
        }
    }

    fun setListener(listener: OnSelectAnimatorListener) {
        this.listener = listener
    }

    fun addView(view: View) {
        if (view !in views) views.add(view)
    }

    fun removeView(view: View) {
        views.remove(view)
    }

    fun clear() {
        views.clear()
    }

    /** Starts the countdown again from the top. */
    fun countdown() {
        cancelCountdown()
        secondsLeft = COUNTDOWN_SECONDS
        handler.post(tick)
    }

    fun cancelCountdown() {
        handler.removeCallbacks(tick)
    }

    /** Starts the draw at once, as the start button does. */
    fun launchTask() = start()

    /** Lights the views in turn and stops on a random one; fewer than two views draw nothing. */
    fun start() {
        stopAnim()
        if (views.size < 2) return
        index = 0
        stepsLeft = views.size * 2 + random.nextInt(views.size)
        handler.post(step)
    }

    /** Ends a running draw and shows every view fully again. */
    fun stopAnim() {
        handler.removeCallbacks(step)
        views.forEach { it.alpha = 1f }
    }

    fun cancel() {
        cancelCountdown()
        stopAnim()
        listener?.onCancel()
    }

    companion object {
        const val COUNTDOWN_SECONDS = 3
        const val STEP_MILLIS = 120L
        const val DIMMED_ALPHA = 0.3f
    }
}

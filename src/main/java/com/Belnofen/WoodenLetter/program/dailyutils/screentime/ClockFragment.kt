/*
 * Shows a live digital clock: one ticker animates hours and minutes, a second ticker animates
 * seconds, and a text view shows weekday, separator and month, plus AM/PM in 12-hour mode.
 * onViewCreated wires the views and formats, then starts a Handler loop that reposts itself every
 * second. It then applies orientation sizes, any saved size and the host's settings. The text-size
 * and theme hooks act on the live tickers and save sizes in SharedPrefs under a key per
 * orientation flag. onDestroyView removes the pending tick.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.DateSeparatorUtils
import app.util4.DebugLog as LogHelper
import com.robinhood.ticker.TickerView

import app.extras.SharedPrefs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import com.robinhood.ticker.TickerUtils

class ClockFragment : BaseClockFragment() {
    companion object

    private var hourTickerView: TickerView? = null
    /**
     * Rebuilt by createTimeFormat whenever the seconds or 12-hour settings are applied, so the
     * tick loop uses the new pattern on its next run.
     */
    private var timeFormat: SimpleDateFormat? = null
    private var secondFormat: SimpleDateFormat? = null
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    private var rootLayout: View? = null
    private lateinit var secondTickerView: TickerView

    private fun formatSeconds(): String =
        secondFormat?.format(Date()).toString()

    /**
     * Returns -1 when nothing was saved, which onViewCreated treats as keeping the orientation
     * defaults.
     */
    private fun getSavedTextSize(): Float =
        SharedPrefs.getInstance().getFloat(textSizeKey(), -1f)

    private fun buildSlogan(): String =
        getWeekdayName() + " " + DateSeparatorUtils.getSeparator() + " " + getMonthName()

    private lateinit var calendar: Calendar

    private lateinit var sloganTextView: TextView

    // Text size is stored separately for each screen orientation flag
    private fun textSizeKey(): String =
        "_" + getScreenOrientationFlag() + "_NUMBER_clock_text_size"

    /**
     * Relies on timeFormat being assigned in onViewCreated before the first tick is posted.
     */
    private fun formatTime(): String =
        timeFormat!!.format(Date())

    /**
     * At 14:05 the pattern yields "02 : 05" in 12-hour mode and "14 : 05" otherwise.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createTimeFormat(): SimpleDateFormat =
        SimpleDateFormat("${if (is12HourFormat()) "hh" else "HH"} : mm")

    /**
     * Only the hour size is stored; onViewCreated derives the seconds size from it.
     */
    private fun saveTextSize(size: Float) =
        SharedPrefs.getInstance().putFloat2(textSizeKey(), size)


    override fun onClockReady() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_screen_clock, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the handler with a null token also drops any other queued messages and
        // callbacks.
        runCatching {
            tickRunnable?.let {
                handler?.removeCallbacks(it)
                handler?.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hourTickerView = view.findViewById(R.id.hourTickerView)
        secondTickerView = view.findViewById(R.id.second_ticker_view)
        secondFormat = SimpleDateFormat("ss")
        calendar = Calendar.getInstance()
        sloganTextView = view.findViewById(R.id.slogan_tvw)
        sloganTextView.text = buildSlogan()
        rootLayout = view.findViewById(R.id.rootLayout)
        timeFormat = createTimeFormat()
        hourTickerView!!.setAnimationInterpolator(OvershootInterpolator())
        hourTickerView!!.setCharacterLists(TickerUtils.provideNumberList() + ":")
        hourTickerView!!.animationDuration = 700
        secondTickerView.let {
            it.setCharacterLists(TickerUtils.provideNumberList() + ":")
            it.animationDuration = 500
            it.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        }
        handler = Handler()
        // Refreshes both tickers once per second
        tickRunnable = object : Runnable {
            override fun run() {
                // The runnable reposts itself one second later only when every step succeeds; an
                // exception is printed and the loop ends there.
                try {
                    hourTickerView!!.text = formatTime()
                    secondTickerView.text = formatSeconds()

                    LogHelper.log("secondTickerView.text = ${formatSeconds()}")
                    handler!!.postDelayed(this, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        handler!!.post(tickRunnable!!)
        // setDarkMode below then starts its own background animation on this same view.
        if (app.extras.NightModeHelper.isNightModeEnabled()) {
            requireView().findViewById<ConstraintLayout>(R.id.rootLayout)?.setBackgroundColor(0xFF1C1C1C.toInt())
        }
        setDarkMode(getScreenTimeActivity().isOptionBarVisible())
        // Portrait uses fixed sizes of 150 and 60 and shows seconds unless hidden; landscape hides
        // the seconds ticker here.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            hourTickerView?.textSize = 150f
            secondTickerView.textSize = 60f
            if (!isSecondsHidden()) {
                secondTickerView.visibility = View.VISIBLE
            }
        } else {
            secondTickerView.visibility = View.GONE
        }

        // A saved size overrides those defaults: a saved 120 gives seconds 40 in portrait (divided
        // by 3) or 60 in landscape (divided by 2).
        if (getSavedTextSize() > 0) {
            hourTickerView?.textSize = getSavedTextSize()
            secondTickerView.textSize = getSavedTextSize() / if (isPortrait) 3 else 2
        }
        // Runs last, so the host settings win: when seconds are not hidden, the seconds ticker
        // becomes visible even in landscape.
        updateSecondTickerVisibility(isSecondsHidden())
        updateSlogan(is12HourFormat())
    }

    /**
     * Steps the hours by 2 and the seconds by 1, then saves the hour size; nothing happens before
     * the hour ticker exists.
     */
    override fun decreaseTextSize() {
        hourTickerView?.let {
            it.textSize = it.textSize - 2
            secondTickerView.textSize = secondTickerView.textSize - 1
            saveTextSize(it.textSize)
        }
    }

    override fun increaseTextSize() {
        hourTickerView?.let {
            it.textSize = it.textSize + 2
            secondTickerView.textSize = secondTickerView.textSize + 1
            saveTextSize(it.textSize)
        }
    }

    override fun applyTheme(themeId: String) {
        val currentTheme: ThemeOption =
            ThemeManager.getCurrentTheme(!getScreenTimeActivity().isOptionBarVisible())
        hourTickerView?.textColor = currentTheme.textColor
        secondTickerView.textColor = currentTheme.textColor
        view?.setBackgroundColor(currentTheme.backgroundColor)
    }

    override fun updateSecondTickerVisibility(isHidden: Boolean) {
        timeFormat = createTimeFormat()
        secondTickerView.visibility = if (!isHidden) View.VISIBLE else View.GONE
    }

    /**
     * AM/PM comes from the calendar captured in onViewCreated and is appended after two spaces.
     */
    override fun updateSlogan(is12Hour: Boolean) {
        timeFormat = createTimeFormat()
        if (is12Hour) {
            val slogan = buildSlogan()
            sloganTextView.text = "$slogan  ${getAmPm(calendar)}"
        } else {
            sloganTextView.text = buildSlogan()
        }
    }

    /**
     * With screenOn the background animates from black to white over 600 ms, otherwise from white
     * to black, and both tickers take the theme text color for the same state.
     */
    override fun setDarkMode(screenOn: Boolean) {
        super.setDarkMode(screenOn)
        val startColor = Color.parseColor(if (screenOn) "#ff000000" else "#ffffffff")
        val endColor = Color.parseColor(if (screenOn) "#ffffffff" else "#ff000000")
        val valueAnimator = ObjectAnimator.ofArgb(view, "backgroundColor", startColor, endColor)
        valueAnimator.duration = 600
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.start()
        hourTickerView?.textColor = ThemeManager.getCurrentTheme(!screenOn).textColor
        secondTickerView.textColor = ThemeManager.getCurrentTheme(!screenOn).textColor
    }
}

/*
 * Shows a digital clock with an hours-and-minutes ticker, a seconds ticker and a date slogan.
 * onViewCreated binds the views, builds the formats, posts a TaskRunnable on a Handler and sizes
 * the tickers from the orientation or a saved size. Size changes are saved under a preference key
 * that carries the orientation flag. Theme and night-mode changes recolor the tickers and
 * background from ScreenThemeManager. The slogan and seconds hooks rebuild timeFormat so it picks
 * up the current 12-hour setting.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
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
import app.dispatch.TaskRunnable
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.robinhood.ticker.TickerView
import java.text.SimpleDateFormat
import java.util.Calendar

class ClassicScreenTimeFragment : BaseScreenTimeFragment() {

    var hourTickerView: TickerView? = null
    lateinit var secondTickerView: TickerView
    lateinit var sloganTextView: TextView
    var handler: Handler? = null

    var tickRunnable: TaskRunnable? = null
    lateinit var calendar: Calendar

    var timeFormat: SimpleDateFormat? = null

    var secondFormat: SimpleDateFormat? = null

    /**
     * The pattern is "hh : mm" in 12-hour mode and "HH : mm" otherwise, so 14:05 shows as "02 :
     * 05" or "14 : 05", with the spaces around the colon.
     */
    private fun createTimeFormat(): SimpleDateFormat {
        val hour = if (isTwelveHourStyle()) "hh" else "HH"
        return SimpleDateFormat("$hour : mm")
    }

    var parentView: View? = null

    override fun onSettingsChanged() {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_classic_screen_time, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching swallows any failure here. removeCallbacksAndMessages(null) also clears
        // every other pending post on this handler. Nothing is removed if tickRunnable was never
        // created.
        runCatching {
            tickRunnable?.let {
                handler?.removeCallbacks(it)
                handler?.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * 增大时间大小
     */
    override fun enlargeClock() {
        hourTickerView?.let {
            it.textSize = it.textSize + 2
            secondTickerView.textSize = secondTickerView.textSize + 1
            // The key embeds the orientation flag from the arguments: portrait (1) saves under
            // "_1_NUMBER_clock_text_size", while missing arguments or a missing flag give "_0_".
            // Only the hour size is stored; the seconds size is derived from it when the view is
            // next created.
            SettingsStore.getInstance().preferences.edit().putFloat("_${arguments?.getInt("screen_orientation_flag", Configuration.ORIENTATION_UNDEFINED) ?: 0}_NUMBER_clock_text_size", it.textSize).apply()
        }
    }

    /**
     * 减小时间大小
     */
    override fun shrinkClock() {
        hourTickerView?.let {
            // Mirrors enlargeClock with the opposite sign, and no lower bound is applied to the
            // size.
            it.textSize = it.textSize - 2
            secondTickerView.textSize = secondTickerView.textSize - 1
            SettingsStore.getInstance().preferences.edit().putFloat("_${arguments?.getInt("screen_orientation_flag", Configuration.ORIENTATION_UNDEFINED) ?: 0}_NUMBER_clock_text_size", it.textSize).apply()
        }
    }

    override fun applyTheme(theme: String) {
        // Colors come from ScreenThemeManager rather than from the theme argument. The lookup
        // passes the inverse of showAds, which applyNightMode sets to the night flag.
        ScreenThemeManager.getCurrentTheme(!getScreenTimeActivity().showAds).also { theme ->
            hourTickerView?.setTextColor(theme.count)
            secondTickerView.setTextColor(theme.count)
            this.view?.setBackgroundColor(theme.position)
        }
    }

    private fun getDateSlogan(): String {
        return "${getWeekdayName()} ${Calendar.getInstance()[Calendar.DAY_OF_MONTH]} ${getMonthName()}"
    }

    override fun updateSlogan(twelveStyle: Boolean) {
        timeFormat = createTimeFormat()
        // Reads AM/PM from the calendar captured in onViewCreated, not a fresh one. The result is
        // the weekday, day of month and month name, then two spaces and AM or PM.
        sloganTextView.text = if (twelveStyle) "${getDateSlogan()}  ${getAmPm(calendar)}" else getDateSlogan()
    }

    override fun updateSecondVisibility(show: Boolean) {
        timeFormat = createTimeFormat()
        secondTickerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun applyNightMode(night: Boolean) {
        super.applyNightMode(night)
        // Animates the background from black to white when night is true, and from white to black
        // otherwise, over 600 ms. Each frame replaces any color set earlier in onViewCreated.
        ObjectAnimator.ofArgb(
                this.view,
                "backgroundColor",
                *intArrayOf(
                        Color.parseColor(if (night) "#ff000000" else "#ffffffff"),
                        Color.parseColor(if (!night) "#ff000000" else "#ffffffff")
                )
        ).apply {
            duration = 600
            setEvaluator(ArgbEvaluator())
            start()
        }
        hourTickerView?.setTextColor(ScreenThemeManager.getCurrentTheme(!night).count)
        secondTickerView.setTextColor(ScreenThemeManager.getCurrentTheme(!night).count)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hourTickerView = view.findViewById(R.id.ticker_vw)
        secondTickerView = view.findViewById(R.id.second_ticker_view)

        secondFormat = SimpleDateFormat("ss")

        // This must be set before updateSlogan runs at the end of this method, because the field
        // is lateinit.
        calendar = Calendar.getInstance()

        sloganTextView = view.findViewById(R.id.slogan_tvw)
        sloganTextView.text = getDateSlogan()

        parentView = view.findViewById(R.id.parent)

        timeFormat = createTimeFormat()

        hourTickerView!!.setAnimationInterpolator(OvershootInterpolator())

        hourTickerView!!.setCharacterLists("0123456789:")
        hourTickerView!!.setAnimationDuration(700)
        secondTickerView.setCharacterLists("0123456789:")
        secondTickerView.setAnimationDuration(500)
        secondTickerView.setAnimationInterpolator(AccelerateDecelerateInterpolator())

        // Posted on the main-thread handler and removed again in onDestroyView.
        tickRunnable = TaskRunnable(14, this)
        handler = Handler()
        handler!!.post(tickRunnable!!)

        if (ThemeManager.isNightModeEnabled()) requireView().findViewById<ConstraintLayout>(R.id.parent)
                ?.setBackgroundColor(0xff1c1c1c.toInt())

        applyNightMode(getScreenTimeActivity().showAds)

        var isLandscape = false

        // In portrait the tickers start at 150 and 60, and seconds show unless no_display_second
        // is set; other orientations hide them. isLandscape becomes true only in this branch.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = true
            hourTickerView?.textSize = 150f
            secondTickerView.textSize = 60f
            if (!getScreenTimeActivity().run { SettingsStore.getInstance().preferences.getBoolean("no_display_second", false) }) secondTickerView.visibility = View.VISIBLE
        } else {
            secondTickerView.visibility = View.GONE
        }

        // A saved size above zero overrides the defaults; the default of -1 means none was saved.
        // For example, a saved 120 gives seconds 40 when isLandscape is true, otherwise 60.
        if (getSavedTextSize() > 0) {
            hourTickerView?.textSize = getSavedTextSize()
            if (isLandscape) secondTickerView.textSize = getSavedTextSize() / 3
            else secondTickerView.textSize = getSavedTextSize() / 2
        }

        // This runs after the orientation branch, so its visibility result has the final say.
        updateSecondVisibility(getScreenTimeActivity().run { SettingsStore.getInstance().preferences.getBoolean("no_display_second", false) })

        updateSlogan(isTwelveHourStyle())
    }

    private fun getSavedTextSize(): Float {
        return SettingsStore.getInstance().preferences.getFloat("_${arguments?.getInt("screen_orientation_flag", Configuration.ORIENTATION_UNDEFINED) ?: 0}_NUMBER_clock_text_size", -1f)
    }
}

/*
 * Shows a live clock in a TickerView, with a header line giving the weekday, the day of the month
 * and the month. onViewCreated sets up the ticker and starts a Handler loop that writes the
 * formatted time and reposts itself every second, and onDestroyView removes that loop. Text size
 * changes are stored in PreferenceStore under a key built from the orientation flag, so each
 * orientation keeps its own size. Night mode animates the background between black and white and
 * switches the digit color.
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
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.Belnofen.WoodenLetter.R
import com.robinhood.ticker.TickerView
import com.robinhood.ticker.TickerUtils
import app.theme.PreferenceStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import app.util4.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class DigitalClockFragment : BaseFragment() {
    private var tickerView: TickerView? = null
    private var timeFormat: SimpleDateFormat? = null
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_digital_clock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tickerView = view.findViewById(R.id.tickerView)
        view.findViewById<TextView>(R.id.textView).text = buildHeaderText()

        rootView = view.findViewById(androidx.constraintlayout.widget.R.id.parent)
        timeFormat = SimpleDateFormat("HH : mm : ss")

        tickerView!!.setAnimationInterpolator(OvershootInterpolator())
        // The ticker can roll between digits and the colon, which are the only non-space
        // characters the time format produces.
        tickerView!!.setCharacterLists(TickerUtils.provideNumberList() + ":")
        tickerView!!.setAnimationDuration(700L)

        handler = Handler()
        // Each run sets the text and then schedules itself 1000 ms later, so the loop keeps going
        // until its callbacks are removed. If setting the text throws, the repost is skipped and
        // the clock stops.
        tickRunnable = object : Runnable {
            override fun run() {
                try {
                    tickerView!!.text = formatCurrentTime()
                    handler!!.postDelayed(this, 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        handler!!.post(tickRunnable!!)

        if (ThemeManager.isNightModeEnabled()) {
            val constraintLayout = requireView().findViewById<ConstraintLayout>(androidx.constraintlayout.widget.R.id.parent)
            constraintLayout?.setBackgroundColor(-0xe3e3e4)
        }

        // Reapplies the mode stored on the activity, so a recreated view starts with the same
        // colors.
        applyNightMode(getScreenTimeActivity().nightMode)

        // Portrait starts at 130. A saved size overrides this only when it is positive, since the
        // stored default of -1 means no size was saved.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) tickerView?.textSize = 130f
        val savedTextSize = getSavedTextSize()
        if (savedTextSize > 0f) tickerView?.textSize = savedTextSize
    }


    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
            // Removing the posted runnable ends the self-reposting loop, so it no longer writes to
            // a view that has been torn down.
            if (tickRunnable != null) {
                handler?.removeCallbacks(tickRunnable!!)
                handler?.removeCallbacksAndMessages(null)
            }
        }
    }

    // Text size is saved separately for each orientation
    private fun getTextSizeKey(): String {
        // For example, orientation flag 1 gives "_1_NUMBER_clock_text_size".
        return "_" + orientation + "_NUMBER_clock_text_size"
    }

    private fun getSavedTextSize(): Float {
        return PreferenceStore.getInstance().getFloat(getTextSizeKey(), -1f)
    }

    private fun saveTextSize(size: Float) {
        PreferenceStore.getInstance().putFloat(getTextSizeKey(), size)
    }

    override fun decreaseTextSize() {
        tickerView?.let {
            // Each step is saved right away, so the next view created in the same orientation
            // starts at this size.
            it.textSize = it.textSize - 2
            saveTextSize(it.textSize)
        }
    }

    override fun increaseTextSize() {
        tickerView?.let {
            it.textSize = it.textSize + 2
            saveTextSize(it.textSize)
        }
    }

    override fun applyNightMode(nightMode: Boolean) {
        super.applyNightMode(nightMode)
        // The start and end colors are opposites: entering night mode fades from white to black
        // over 600 ms, and leaving it fades back.
        val oldColor = Color.parseColor(if (nightMode) "#ffffffff" else "#ff000000")
        val newColor = Color.parseColor(if (nightMode) "#ff000000" else "#ffffffff")

        ObjectAnimator.ofArgb(view, "backgroundColor", oldColor, newColor).apply {
            duration = 600
            setEvaluator(ArgbEvaluator())
            start()
        }

        tickerView?.textColor = if (nightMode) -0x1 else -0x8c9197
    }

    private fun buildHeaderText(): String {
        val dayOfWeek = getWeekdayName()
        val dayOfMonth = TimeUtils.getDayOfMonth().toString()
        val month = getMonthName()
        return "$dayOfWeek $dayOfMonth $month"
    }

    /**
     * timeFormat is assigned in onViewCreated before the first tick is posted, so it is set
     * whenever this runs.
     */
    private fun formatCurrentTime(): String {
        return timeFormat!!.format(Date())
    }

    companion object
}

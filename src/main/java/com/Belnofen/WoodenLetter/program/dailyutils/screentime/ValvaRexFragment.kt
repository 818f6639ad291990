/*
 * Shows a full-screen flip clock in three FlipLayout cards for hours, minutes and seconds.
 * onViewCreated finds the views, seeds the digits from calendar, creates a main-looper handler and
 * lays the cards out for the current orientation. tick compares the current time with calendar so
 * only changed fields flip, then stores the new time and schedules ScreenTimeRunnable a second
 * later. The handler therefore has to exist before tick runs, and onDestroyView clears its queue.
 * Size, theme, night-mode, hour-style and seconds settings from the base class are applied to all
 * three cards together.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class ValvaRexFragment : BaseScreenTimeFragment(), View.OnClickListener {
    lateinit var bitHour: FlipLayout
    lateinit var bitMinute: FlipLayout
    lateinit var bitSecond: FlipLayout
    lateinit var layoutContainer: LinearLayout
    lateinit var line1: View
    lateinit var line2: View
    lateinit var line3: View
    lateinit var hourTag: TextView
    /**
     * Created in onViewCreated; it is lateinit, so onDestroyView checks it before use.
     */
    lateinit var handler: Handler
    /**
     * Holds the time of the last tick, which tick diffs against to choose which cards flip.
     */
    var calendar: Calendar = Calendar.getInstance()

    override fun onSettingsChanged() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAdded && view != null) {
                val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val flipTask = ScreenTimeTask(this@ValvaRexFragment, isPortrait)
                // Only run the task while the fragment still shows the same view
                val flipView = view
                if (flipView != null) {
                    flipView.postDelayed({ if (isAdded && view === flipView) flipTask.invoke() }, 0L)
                }
                // Posted through the same view guard as flipTask, so a task queued for an old view
                // does nothing after the view is recreated.
                val updateTask = ClockHandUpdater(this@ValvaRexFragment, 2)
                val updateView = view
                if (updateView != null) {
                    updateView.postDelayed({ if (isAdded && view === updateView) updateTask.invoke() }, 0L)
                }
            }
        }
    }

    /**
     * Each call adds 5 to every card's text size and stores the hour card's size under a key built
     * from the orientation flag in the arguments, e.g. flag 1 gives "_1_FLIP_clock_text_size";
     * with no arguments the flag is 0.
     */
    override fun enlargeClock() {
        listOf(bitHour, bitMinute, bitSecond).forEach { it.setFLipTextSize(it.getFLipTextSize() + 5) }
        val size = bitHour.getFLipTextSize()
        SettingsStore.getInstance().prefs.edit()
            .putFloat("_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_FLIP_clock_text_size", size)
            .apply()
    }

    /**
     * Mirrors enlargeClock with a step of -5 and writes to the same per-orientation key.
     */
    override fun shrinkClock() {
        listOf(bitHour, bitMinute, bitSecond).forEach { it.setFLipTextSize(it.getFLipTextSize() - 5) }
        val size = bitHour.getFLipTextSize()
        SettingsStore.getInstance().prefs.edit()
            .putFloat("_${arguments?.getInt("screen_orientation_flag", 0) ?: 0}_FLIP_clock_text_size", size)
            .apply()
    }

    override fun applyTheme(theme: String) {
        applyColors(ScreenThemeManager.getThemeById(theme))
    }

    /**
     * Example: going from 9:59:59 to 10:00:00, the hour changes from 9 to 10 and the minute from
     * 59 to 0, so all three cards flip; within the same minute only the seconds card flips.
     */
    fun tick() {
        val c = Calendar.getInstance()
        val curHour = c[Calendar.HOUR_OF_DAY]
        val curMinute = c[Calendar.MINUTE]
        val oldHour = calendar[Calendar.HOUR_OF_DAY]
        val oldMinute = calendar[Calendar.MINUTE]

        calendar = c

        // In twelve-hour style the hours past noon flip to the twelve-hour field; up to 12 the two
        // fields agree, except that the twelve-hour field reads 0 at noon.
        if (curHour - oldHour != 0) bitHour.startFlip(if (isTwelveHourStyle() && curHour > 12) "HOUR" else "HOUR_OF_DAY", false, 24)
        if (curMinute - oldMinute != 0) bitMinute.startFlip("MINUTE", false, 60)
        bitSecond.startFlip("SECOND", false, 60)

        handler.postDelayed(ScreenTimeRunnable(this, 0), 1000)

        if (isTwelveHourStyle()) hourTag.text = getAmPm(c)
        bitSecond.getmInvisibleTextView().gravity = Gravity.CENTER
        bitHour.getmInvisibleTextView().gravity = Gravity.CENTER
    }

    /**
     * In twelve-hour style the HOUR field reads 0 at midnight and noon, so it is shown as 12, e.g.
     * 00:30 shows 12.
     */
    override fun updateSlogan(show: Boolean) {
        bitHour.setFlipValue(
            Calendar.getInstance()[
                if (isTwelveHourStyle()) Calendar.HOUR else Calendar.HOUR_OF_DAY]
                .let { if (it == 0 && isTwelveHourStyle()) 12 else it },
            24,
            if (show) "HOUR" else "HOUR_OF_DAY"
        )
        hourTag.visibility = if (show) View.VISIBLE else View.GONE
        if (show) hourTag.text = getAmPm(Calendar.getInstance())
    }

    /**
     * The card holding the seconds, which is the grandparent of bitSecond, is hidden when visible
     * is true and shown when it is false.
     */
    override fun updateSecondVisibility(visible: Boolean) {
        (bitSecond.parent.parent as View).visibility = if (visible) View.GONE else View.VISIBLE
        val updater = ClockHandUpdater(this, 0)
        val updaterView = view
        if (updaterView != null) {
            updaterView.postDelayed({ if (isAdded && view === updaterView) updater.invoke() }, 0L)
        }
        if (visible) {
            // A second updater runs one second later, only in the visible case.
            val delayedUpdater = ClockHandUpdater(this, 1)
            val delayedView = view
            if (delayedView != null) {
                delayedView.postDelayed({ if (isAdded && view === delayedView) delayedUpdater.invoke() }, 1000L)
            }
        }
    }

    /**
     * Day mode uses the current theme, and night mode always uses the dark theme.
     */
    override fun applyNightMode(isDay: Boolean) {
        super.applyNightMode(isDay)
        applyColors(if (isDay) ScreenThemeManager.getCurrentTheme() else ScreenThemeManager.darkTheme())
    }

    /**
     * The item's count sets the text colour, position sets each card's flip background, and level
     * sets the background of the container's parent.
     */
    fun applyColors(item: ScreenTimeItem) {
        listOf(bitHour, bitMinute, bitSecond).forEach {
            it.setFLipTextColor(item.count)
            it.setFlipTextBackground(item.position)
        }
        (layoutContainer.parent as View).setBackgroundColor(item.level)
    }

    override fun onClick(v: View) {
        tick()
    }

    /**
     * Forces the three cards to redraw after the configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bitMinute.invalidate()
        bitHour.invalidate()
        bitSecond.invalidate()
    }

    /**
     * Sets keep-screen-on on the host activity's window, not on the fragment's view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_flip, container, false)
    }

    /**
     * Removes pending runnables before the view goes away, so none run against views that are
     * gone.
     */
    override fun onDestroyView() {
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroyView()
    }

    /**
     * The flip views must be assigned before setFlipValue; the hour is seeded from HOUR_OF_DAY
     * whatever the hour style.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bitSecond = view.findViewById(R.id.bit_flip_3)
        bitMinute = view.findViewById(R.id.bit_flip_2)
        bitHour = view.findViewById(R.id.bit_flip_1)
        layoutContainer = view.findViewById(R.id.linear_layout)
        bitHour .setFlipValue(calendar[Calendar.HOUR_OF_DAY], 24, "HOUR_OF_DAY")
        bitMinute.setFlipValue(calendar[Calendar.MINUTE], 60, "MINUTE")
        bitSecond.setFlipValue(calendar[Calendar.SECOND], 60, "SECOND")
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        line3 = view.findViewById(R.id.line3)
        hourTag = view.findViewById(R.id.hour_tag)

        handler = Handler(Looper.getMainLooper())
        // The first scheduled run comes one second after the view is created.
        handler.postDelayed(ScreenTimeRunnable(this, 1), 1000)

        // 确定方向
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Each card is the grandparent of its FlipLayout and must carry LinearLayout.LayoutParams.
        // A size of 0 along the stacking axis with weight 1 splits that axis evenly among the
        // three cards.
        if (isPortrait) {
            layoutContainer.orientation = LinearLayout.VERTICAL
            listOf(bitHour, bitMinute, bitSecond).forEach { bit ->
                val card = bit.parent.parent as View
                val lp = card.layoutParams as LinearLayout.LayoutParams
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                lp.height = 0
                lp.weight = 1f
                card.layoutParams = lp
            }
            layoutContainer.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            layoutContainer.orientation = LinearLayout.HORIZONTAL
            listOf(bitHour, bitMinute, bitSecond).forEach { bit ->
                val card = bit.parent.parent as View
                val lp = card.layoutParams as LinearLayout.LayoutParams
                lp.width = 0
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT
                lp.weight = 1f
                lp.gravity = Gravity.CENTER
                card.layoutParams = lp
            }
            layoutContainer.gravity = Gravity.CENTER_HORIZONTAL
        }

        // Colours are applied last, after the views and layout are set, using the activity's day
        // flag.
        applyNightMode(getScreenTimeActivity().isDayMode)
    }
}

/*
 * Defines the shared base for clock screens hosted by ScreenTimeActivity. Subclasses implement the
 * theme, text-size, seconds and slogan hooks, while this class supplies weekday and month names
 * from string-array resources and reads the 12-hour and hide-seconds settings from the host
 * activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import androidx.fragment.app.Fragment

import com.Belnofen.WoodenLetter.R

import java.util.Calendar

abstract class BaseClockFragment : Fragment() {

    abstract fun applyTheme(themeId: String)
    abstract fun onClockReady()
    abstract fun decreaseTextSize()
    abstract fun increaseTextSize()
    abstract fun updateSecondTickerVisibility(isHidden: Boolean)
    abstract fun updateSlogan(is12Hour: Boolean)
    fun getAmPm(calendar: Calendar): String = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

    fun getMonthName(): String {
        // Calendar.MONTH is zero-based, so it indexes R.array.months directly.
        val i: Int = Calendar.getInstance().get(Calendar.MONTH)
        val str2 = requireActivity().resources.getStringArray(R.array.months)
        return str2[i]
    }

    /**
     * Falls back to 0 when the fragment has no arguments or the key is absent.
     */
    fun getScreenOrientationFlag(): Int = arguments?.getInt("screen_orientation_flag", 0) ?: 0

    fun getScreenTimeActivity(): ScreenTimeActivity = requireActivity() as ScreenTimeActivity

    fun getWeekdayName(): String {
        val i: Int = Calendar.getInstance().get(7)
        val str2 = requireActivity().resources.getStringArray(R.array.weeks)
        // The field value is lowered by one, so a value of 1 selects the first entry of
        // R.array.weeks.
        return str2[i - 1]
    }

    fun isSecondsHidden(): Boolean = getScreenTimeActivity().isNoDisplaySecond()

    fun is12HourFormat(): Boolean = getScreenTimeActivity().isTwelveClockStyle()

    open fun setDarkMode(screenOn: Boolean) {
        getScreenTimeActivity().setOptionBarVisible(screenOn)
    }
}

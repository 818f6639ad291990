/*
 * Base for clock screens hosted by ScreenTimeActivity. It reads the 12-hour preference and maps
 * the current calendar to localized weekday and month names from string arrays. It also declares
 * the theme, size, slogan and seconds hooks that subclasses fill in. Night mode is stored in the
 * activity's showAds flag, which subclasses read back when they pick colors.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.util.Calendar

// 时钟主题接口
abstract class BaseScreenTimeFragment : Fragment() {

    // 是否是12小时制
    fun isTwelveHourStyle(): Boolean {
        return getScreenTimeActivity().run {
            SettingsStore.getInstance().preferences.getBoolean("twelve_clock_style", false)
        }
    }

    /**
     * Throws if the fragment is detached or hosted by any other activity type.
     */
    fun getScreenTimeActivity() = requireActivity() as ScreenTimeActivity

    // 获取日期
    fun getWeekdayName(): String {
        val weekdays = requireActivity().resources.getStringArray(R.array.weeks)
        val currentCalendar: Calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday reads weekdays[0] and the array needs
        // seven entries.
        return weekdays[currentCalendar[Calendar.DAY_OF_WEEK] - 1]
    }

    fun getMonthName(): String {
        val months = requireActivity().resources.getStringArray(R.array.months)
        val currentCalendar: Calendar = Calendar.getInstance()
        // MONTH is already zero-based, so January reads months[0].
        return months[currentCalendar[Calendar.MONTH]]
    }

    abstract fun onSettingsChanged()
    abstract fun applyTheme(theme: String)
    abstract fun enlargeClock()
    abstract fun shrinkClock()
    abstract fun updateSlogan(twelveStyle: Boolean)
    abstract fun updateSecondVisibility(show: Boolean)

    open fun applyNightMode(night: Boolean) {
        getScreenTimeActivity().showAds = night
    }
    companion object {
        @JvmStatic
        fun getAmPm(calendar: Calendar) =
                if (calendar[Calendar.AM_PM] == Calendar.AM) "AM" else "PM"
    }
}

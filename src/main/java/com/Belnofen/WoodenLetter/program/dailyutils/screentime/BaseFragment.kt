package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import java.util.Calendar

abstract class BaseFragment : Fragment() {

    /**
     * Throws if the fragment is detached or hosted by another activity.
     */
    fun getScreenTimeActivity(): ScreenTimeActivity { return requireActivity() as ScreenTimeActivity }

    fun getWeekdayName(): String {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] // 1 for Sunday, 7 for Saturday
        // R.array.weeks must hold 7 entries starting with Sunday.
        val weekdays = requireActivity().resources.getStringArray(R.array.weeks)
        return weekdays[dayOfWeek - 1] // Adjust for 0-based array index
    }

    fun getMonthName(): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] // 0 for January, 11 for December
        // R.array.months must hold 12 entries starting with January.
        val months = requireActivity().resources.getStringArray(R.array.months)
        return months[month]
    }

    abstract fun increaseTextSize()
    abstract fun decreaseTextSize()
    /**
     * Overrides must call super, or the activity's night-mode flag falls out of step.
     */
    open fun applyNightMode(nightMode: Boolean) { getScreenTimeActivity().nightMode = nightMode }

    // Orientation flag passed in by ScreenTimeActivity when the fragment is created
    val orientation: Int
        get() = arguments?.getInt("screen_orientation_flag", 0) ?: 0
}

/*
 * Base for screen-time fragments: it gives subclasses the hosting ScreenTimeActivity, today's
 * month and weekday names from string arrays, and hooks for text size and night mode.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.R
import java.util.Calendar

abstract class ScreenTimeFragment : Fragment() {
    /**
     * Throws if the fragment is detached or hosted by another activity type.
     */
    val screenTimeActivity: ScreenTimeActivity
        get() = requireActivity() as ScreenTimeActivity
    val monthName: String
        get() {
            val calendar = Calendar.getInstance()
            val month = calendar[Calendar.MONTH]
            val months = requireActivity().resources.getStringArray(R.array.months)
            // Calendar.MONTH is zero-based, so January reads element 0.
            return months[month]
        }
    val weekday: String
        get() {
            val calendar = Calendar.getInstance()
            val weekIndex = calendar[Calendar.DAY_OF_WEEK]
            val weekday = requireActivity().resources.getStringArray(R.array.weeks)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to element 0.
            return weekday[weekIndex - 1]
        }

    abstract fun increaseTextSize()

    abstract fun decreaseTextSize()

    /**
     * Overrides keep the activity's flag updated only if they call super.
     */
    open fun applyNightMode(isNightMode: Boolean) {
        screenTimeActivity.nightMode = isNightMode
    }
}

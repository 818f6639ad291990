package com.Belnofen.WoodenLetter.util

import android.content.Context
import com.Belnofen.WoodenLetter.R
import java.util.Calendar

object DateUtil {
    /** Today's weekday from the weeks array, which starts with Sunday as Calendar.DAY_OF_WEEK does. */
    @JvmStatic
    fun getWeekdayName(context: Context): String =
        context.resources.getStringArray(R.array.weeks)[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
}

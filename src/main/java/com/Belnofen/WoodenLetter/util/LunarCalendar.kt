package com.Belnofen.WoodenLetter.util

import android.icu.util.ChineseCalendar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The Chinese lunar date of a solar date given as text in [DATE_FORMAT]: [month] is the month's name
 * ("正", "二" … "冬", "腊", "闰" before a leap month) and [day] the day's ("初一" … "三十").
 */
class LunarCalendar {
    var month: String = ""
        private set
    var day: String = ""
        private set

    fun setDate(date: String) {
        val lunar = ChineseCalendar()
        lunar.timeInMillis = DATE_FORMAT.parse(date)!!.time
        val monthIndex = lunar.get(ChineseCalendar.MONTH)
        val leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        month = (if (leap) "闰" else "") + MONTHS[monthIndex]
        day = dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH))
    }

    companion object {
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        /** 1 → 初一, 10 → 初十, 11 → 十一, 20 → 二十, 21 → 廿一, 30 → 三十. */
        @JvmStatic
        fun dayName(day: Int): String = when {
            day <= 10 -> "初" + DIGITS[day - 1]
            day < 20 -> "十" + DIGITS[day - 11]
            day == 20 -> "二十"
            day < 30 -> "廿" + DIGITS[day - 21]
            else -> "三十"
        }
    }
}

package com.Belnofen.WoodenLetter.util

import android.icu.util.ChineseCalendar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sin

/**
 * Chinese calendar tables of the daily news page, and the lunar names it works out for a day
 * ([monthName], [dayName], [solarTerm]). [lunarInfo] holds one value per lunar year from 1900 to 2100: bit
 * 0x8000 >> (m - 1) is set when month m has 30 days, the low four bits give the leap month (0 for none)
 * and bit 0x10000 a 30-day leap month; the values come from ICU's Chinese calendar.
 */
class CompletionListHandler {
    var monthName: String = ""
    var dayName: String = ""
    var solarTerm: String = ""

    companion object {
        @JvmField
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        @JvmField
        val chineseDateFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

        /** The 24 solar terms from 小寒 (early January), two a month. */
        @JvmField
        val solarTerms = arrayOf(
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
        )

        @JvmField
        val animals = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

        @JvmField
        val heavenlyStems = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")

        @JvmField
        val earthlyBranches = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

        /** Digits of a year number, 0 to 9. */
        @JvmField
        val chineseDigits = arrayOf("〇", "一", "二", "三", "四", "五", "六", "七", "八", "九")

        /** Month numbers 1 to 12, and the units of a day. */
        @JvmField
        val chineseNumbers = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

        /** The tens of a day: 初 (1-9), 十 (11-19), 廿 (20-29), 三 (30). */
        @JvmField
        val dayPrefixes = arrayOf("初", "十", "廿", "三")

        /** Solar holidays as "MMdd name". */
        @JvmField
        val solarHolidays = arrayOf(
            "0101 元旦", "0214 情人节", "0308 妇女节", "0312 植树节", "0501 劳动节", "0504 青年节",
            "0601 儿童节", "0701 建党节", "0801 建军节", "0910 教师节", "1001 国庆节", "1225 圣诞节"
        )

        /** Lunar holidays as "MMdd name". */
        @JvmField
        val lunarHolidays = arrayOf(
            "0101 春节", "0115 元宵节", "0505 端午节", "0707 七夕", "0815 中秋节", "0909 重阳节", "1208 腊八节"
        )

        @JvmField
        val lunarInfo: LongArray = LongArray(201).also { for (i in it.indices) it[i] = yearInfo(1900 + i) }

        private fun yearInfo(year: Int): Long {
            val extendedYear = year + 2637
            val calendar = ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+8"), Locale.CHINA)
            calendar.clear()
            calendar.set(ChineseCalendar.ERA, (extendedYear - 1) / 60 + 1)
            calendar.set(ChineseCalendar.YEAR, (extendedYear - 1) % 60 + 1)
            calendar.set(ChineseCalendar.MONTH, 0)
            calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0)
            calendar.set(ChineseCalendar.DAY_OF_MONTH, 1)
            var info = 0L
            while (calendar.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
                val month = calendar.get(ChineseCalendar.MONTH) + 1
                val long = calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH) == 30
                if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                    info = info or month.toLong() or (if (long) 0x10000L else 0L)
                } else if (long) {
                    info = info or (0x10000L shr month)
                }
                calendar.add(ChineseCalendar.MONTH, 1)
            }
            return info
        }

        /** Days of the leap month of lunar [year], 0 when it has none. */
        @JvmStatic
        fun leapDays(year: Int): Int {
            val info = lunarInfo[year - 1900]
            if (info and 0xfL == 0L) return 0
            return if (info and 0x10000L != 0L) 30 else 29
        }

        /**
         * Day of the month (China time) of solar term [index] (0 = 小寒) in [year]: the day the sun's apparent
         * longitude reaches 285° + 15° × index, by the low-accuracy solar formulas (about 0.01°).
         */
        @JvmStatic
        fun solarTermDay(year: Int, index: Int): Int {
            val target = (285.0 + 15.0 * index) % 360.0
            val start = GregorianCalendar(TimeZone.getTimeZone("UTC"))
            start.clear()
            start.set(year, index / 2, if (index % 2 == 0) 6 else 21)
            var jd = start.timeInMillis / 86_400_000.0 + 2_440_587.5
            repeat(5) {
                var delta = target - sunLongitude(jd)
                delta -= 360.0 * Math.floor((delta + 180.0) / 360.0)
                jd += delta * 365.2422 / 360.0
            }
            val day = GregorianCalendar(TimeZone.getTimeZone("GMT+8"))
            day.timeInMillis = ((jd - 2_440_587.5) * 86_400_000.0).toLong()
            return day.get(Calendar.DAY_OF_MONTH)
        }

        private fun sunLongitude(jd: Double): Double {
            val t = (jd - 2_451_545.0) / 36_525.0
            val l0 = 280.46646 + 36_000.76983 * t + 0.0003032 * t * t
            val m = Math.toRadians(357.52911 + 35_999.05029 * t - 0.0001537 * t * t)
            val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) +
                (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m)
            val omega = Math.toRadians(125.04 - 1934.136 * t)
            val longitude = l0 + c - 0.00569 - 0.00478 * sin(omega)
            return ((longitude % 360.0) + 360.0) % 360.0
        }
    }
}

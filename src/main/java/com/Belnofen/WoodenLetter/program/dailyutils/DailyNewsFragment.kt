/*
 * Works out today's Chinese lunar date from the device clock and shows it as the title of a list
 * screen, with the weekday name as the subtitle. onCreateView must run first because it assigns
 * binding, which onViewCreated and WorkerThread later read. onViewCreated formats today's date,
 * counts the days since 1900-01-31, and walks the lunarInfo year and month bits to reach a lunar
 * year, month and day. It then names that month and day in Chinese characters and looks up the
 * day's solar term. It also scans the solar and lunar holiday tables and computes a few date-based
 * holidays. Last, it hides the share button, wires its click handler and starts fetchDailyNews in
 * lifecycleScope.
 */
package com.Belnofen.WoodenLetter.program.dailyutils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ClickDispatcher
import com.Belnofen.WoodenLetter.util.CompletionListHandler
import com.google.android.material.button.MaterialButton
import extensions.requireBaseActivity
import app.host.BaseFragment
import kotlinx.coroutines.launch
import app.ui.binding.ProgressListBaseBinding
import views.gone
import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * binding is lateinit and is set in onCreateView; WorkerThread kind 0 reads its mScrollView and
 * mShareButton, so it may only run after the view exists.
 */
class DailyNewsFragment : BaseFragment() {
    lateinit var binding: ProgressListBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so the container's layout params are not applied
        // to the root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_news, null, false)

        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireBaseActivity() as BaseActivity).fullscreen()
        val now = Calendar.getInstance()
        val obj = CompletionListHandler()
        val df: DateFormat = CompletionListHandler.dateFormat
        // Later steps split this string on "-" and read year, month and day as parts 0, 1 and 2,
        // so dateFormat must produce year-month-day with hyphens.
        val strRiQi = df.format(now.time)
        val format1 = CompletionListHandler.solarTerms
        val format2 = CompletionListHandler.lunarInfo
        val arrayOfStrings =
            strRiQi.split("-".toRegex()).toTypedArray()
        val year = arrayOfStrings[0].toInt()
        // Zodiac animal and sexagenary stem/branch of the solar year
        val animal = CompletionListHandler.animals[(year - 4) % 12]
        val yearsSince1900 = year - 1900
        // Example: for 2024, cycleYears is 160, so the stem is heavenlyStems[160 % 10 = 0] and the
        // branch is earthlyBranches[160 % 12 = 4].
        val cycleYears = year - 1864
        val stem = CompletionListHandler.heavenlyStems[cycleYears % 10]
        val branch = CompletionListHandler.earthlyBranches[cycleYears % 12]
        var bigDay: Date? = null
        var chooseDay: Date? = null
        // If either parse fails, the exception is only printed, and the !! on the day count below
        // then throws NullPointerException.
        try {
            bigDay = CompletionListHandler.chineseDateFormat.parse("1900年1月31日")
            chooseDay = df.parse(strRiQi)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Days elapsed since the lunar new year of 1900
        var subDays = ((chooseDay!!.time - bigDay!!.time) / (60 * 60 * 24 * 1000)).toInt()

        // Walk lunar years until the remaining days fall inside one
        var lunarYear = 1900
        // daysOfYear keeps the length of the last year subtracted, so the overshoot can be added
        // back after the loop.
        var daysOfYear = 0
        // Whole lunar years are subtracted until subDays is 0 or less, so the loop usually goes
        // one year too far.
        while (lunarYear < 10000 && subDays > 0) {
            // 348 is 12 × 29. Each of the twelve masks from 32768 down to 16 that is set in the
            // year's entry adds one day, and leapDays adds the leap month. Example: 7 set bits and
            // no leap month give 355 days.
            var sum = 348
            var mask = 32768
            while (mask > 8) {
                sum += if ((format2[lunarYear - 1900] and mask.toLong()) != 0L) 1 else 0
                mask = mask shr 1
            }
            daysOfYear = sum + CompletionListHandler.leapDays(lunarYear)
            subDays -= daysOfYear
            lunarYear++
        }
        // Example: 400 days left, first year 354 → 46, next year 355 → -309; adding back 355 gives
        // 46 days into that year. If the count lands on exactly 0, lunarYear has already advanced
        // and the date is its first day.
        if (subDays < 0) {
            subDays += daysOfYear
            lunarYear--
        }
        val yearText = "" + lunarYear
        // This assumes lunarYear has exactly four decimal digits; each digit indexes
        // chineseDigits.
        val digit1 = ("" + yearText[0]).toInt()
        val digit2 = ("" + yearText[1]).toInt()
        val digit3 = ("" + yearText[2]).toInt()
        val digit4 = ("" + yearText[3]).toInt()
        val digits = CompletionListHandler.chineseDigits
        val digitText1 = digits[digit1]
        val digitText2 = digits[digit2]
        val digitText3 = digits[digit3]
        val digitText4 = digits[digit4]

        // Walk lunar months, taking the leap month into account
        val yearIndex = lunarYear - 1900
        // The low four bits of the year's entry give the leap month's number, and 0 means the year
        // has no leap month.
        val leapMonth = (CompletionListHandler.lunarInfo[yearIndex] and 0xfL).toInt()
        var leap = false
        var monthDays = 0
        var month = 1
        while (month < 13 && subDays > 0) {
            // When month first reaches leapMonth + 1, it is stepped back so the leap month is
            // counted with the same number but with the leapDays length. leap then stays true
            // until the regular month after it has been subtracted.
            if (leapMonth > 0 && month == leapMonth + 1 && !leap) {
                month--
                monthDays = CompletionListHandler.leapDays(lunarYear)
                leap = true
            } else {
                // 65536 shr month tests the same bits as the year loop: month 1 uses 32768 and
                // month 12 uses 16.
                monthDays = if (((65536 shr month).toLong() and format2[yearIndex]) != 0L) 30 else 29
            }
            subDays -= monthDays
            if (leap && month == leapMonth + 1) {
                leap = false
            }
            month++
        }
        // When the count ends exactly at a month boundary next to the leap month, leap and month
        // are corrected. Right after the leap month, the date is the first day of the next regular
        // month. Right after the regular month, the date is the first day of its leap month.
        if (subDays == 0 && leapMonth > 0 && month == leapMonth + 1) {
            if (leap) {
                leap = false
            } else {
                month--
                leap = true
            }
        }
        // This undoes the last month's overshoot, as is done for years, so monthDays is the length
        // of the month the date lies in.
        if (subDays < 0) {
            subDays += monthDays
            month--
        }
        val numbers = CompletionListHandler.chineseNumbers
        // Month 1 is renamed 正 and month 12 is renamed 腊, and a leap month gets the 闰 prefix.
        obj.monthName = numbers[month - 1]
        if ("一" == obj.monthName) {
            obj.monthName = "正"
        }
        if ("十二" == obj.monthName) {
            obj.monthName = "腊"
        }
        if (leap) {
            obj.monthName = "闰" + obj.monthName
        }
        // day is 1-based. dayIndex maps 1–9 to 0–8 and multiples of ten to 9. Example: day 23 →
        // dayPrefixes[2] + numbers[2]; day 20 → dayPrefixes[2] + numbers[9]; day 10 is written
        // directly, and a day over 30 gives "".
        val day = subDays + 1
        var dayIndex = day % 10
        if (dayIndex == 0) {
            dayIndex = 9
        } else {
            dayIndex--
        }
        obj.dayName = if (day > 30) "" else if (day == 10) "初十" else CompletionListHandler.dayPrefixes[day / 10] + numbers[dayIndex]

        // Solar term of the current day, if any
        val solarMonth = arrayOfStrings[1].toInt()
        val solarDay = arrayOfStrings[2].toInt()
        val monthIndex = solarMonth - 1
        // Each solar month has two term slots, 2(m−1) and 2(m−1)+1. Today's day is compared with
        // both, and solarTerm is "" when neither matches.
        var termIndex = monthIndex * 2
        if (solarDay == CompletionListHandler.solarTermDay(year, termIndex)) {
            obj.solarTerm = format1[termIndex]
        } else {
            termIndex++
            if (solarDay == CompletionListHandler.solarTermDay(year, termIndex)) {
                obj.solarTerm = format1[termIndex]
            } else {
                obj.solarTerm = ""
            }
        }

        // Solar holidays, entries are "MMdd name"
        var holidayIndex = 0
        // Each entry is compared by its "MMdd" part against month and day text taken from strRiQi,
        // so a match needs zero-padded date parts. An entry without a space makes split(" ")[1]
        // throw.
        while (true) {
            val holidays = CompletionListHandler.solarHolidays
            if (holidayIndex >= holidays.size) {
                break
            }
            val holidayDate = holidays[holidayIndex].split(" ")[0]
            val holidayName = holidays[holidayIndex].split(" ")[1]
            val today = arrayOfStrings[1] + arrayOfStrings[2]
            if (holidayDate.trim() == today.trim()) {
                break
            }
            holidayIndex++
        }

        // Holidays on a weekday of May and June
        if ((solarMonth == 5 || solarMonth == 6) && (solarMonth != 5 || solarDay >= 8 && solarDay <= 14)
            && (solarMonth != 6 || solarDay >= 15 && solarDay <= 21)
        ) {
            val firstDay = Calendar.getInstance()
            // weekdayIndex turns Calendar's Sunday=1 numbering into Monday=1 … Sunday=7. Example:
            // if May 1 is a Wednesday (3), holidayDay is 15 − 3 = 12.
            firstDay.set(year, monthIndex, 1)
            val weekday = firstDay.get(Calendar.DAY_OF_WEEK)
            val weekdayIndex = if (weekday == 1) 7 else weekday - 1
            if (solarMonth != 5) {
                if (solarMonth == 6) {
                    val holidayDay = 22 - weekdayIndex
                }
            } else {
                val holidayDay = 15 - weekdayIndex
            }
        }

        // Easter date of the year
        val cycle = yearsSince1900 % 19
        val quarter = yearsSince1900 / 4
        val moon = (cycle * 11 + 4 - (cycle * 7 + 1) / 19) % 29
        var easterDay = 25 - moon - (yearsSince1900 + quarter + 31 - moon) % 7
        val easter: String
        if (easterDay > 0) {
            easter = "$year-4-$easterDay"
        } else {
            easterDay += 31
            easter = "$year-3-$easterDay"
        }
        "$year-$solarMonth-$solarDay" == easter

        // Holiday on a weekday of November
        if (solarMonth == 11 && (solarMonth != 11 || solarDay >= 19 && solarDay <= 28)) {
            val firstDay = Calendar.getInstance()
            firstDay.set(year, monthIndex, 1)
            val weekday = firstDay.get(Calendar.DAY_OF_WEEK)
            val weekdayIndex = if (weekday == 1) 7 else weekday - 1
            if (solarMonth == 11) {
                val holidayDay = 33 - weekdayIndex
            }
        }

        // Lunar holidays, entries are "MMdd name"; the last day of the twelfth month ends the search
        var lunarHolidayIndex = 0
        // The scan is skipped entirely in a leap month. It stops on a matching "MMdd" entry, or on
        // the last day of month 12 (day equal to a 29- or 30-day monthDays).
        while (true) {
            val holidays = CompletionListHandler.lunarHolidays
            if (lunarHolidayIndex >= holidays.size || leap) {
                break
            }
            val holidayDate = holidays[lunarHolidayIndex].split(" ")[0]
            val holidayName = holidays[lunarHolidayIndex].split(" ")[1]
            // Month and day are zero-padded to build "MMdd"; for example, month 1, day 5 gives
            // "0105".
            var monthText = "" + month
            var dayText = "" + day
            if (month < 10) {
                monthText = "0$month"
            }
            if (day < 10) {
                dayText = "0$day"
            }
            val lunarDate = monthText + dayText
            if ("12" == monthText && (monthDays == 29 && day == 29 || monthDays == 30 && day == 30) || holidayDate.trim() == lunarDate.trim()) {
                break
            }
            lunarHolidayIndex++
        }
        "清明" == obj.solarTerm

        binding.mTitleText.text = "农历 " + obj.monthName + "月" + obj.dayName
        val weekText: TextView = binding.mSubTitleText
        val context: Context = requireContext()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so R.array.weeks needs seven entries starting
        // with Sunday.
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val weeks = context.resources.getStringArray(R.array.weeks)
        weekText.text = weeks[weekday - 1]
        val button: MaterialButton = binding.mShareButton
        // The button stays hidden here; WorkerThread kind 0 later sets its label on the UI thread.
        button.gone()
        // fetchDailyNews runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch { fetchDailyNews() }
        binding.mShareButton.setOnClickListener(ClickDispatcher(22, this))
    }
}

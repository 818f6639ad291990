package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.adapter2.ItemAdapter

import cn.lanrofen.databinding.model.MemorialDayData

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.util.toColorStateList

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.roundToInt

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Binds each MemorialDayData into a list row, turning its stored yyyy-MM-dd date into a days-left
 * count, a weekday label and a progress value. Repeating items are measured against the next
 * yearly occurrence and the one before it. One-time items are measured against today's midnight
 * and the item's creation date. One-time dates already passed turn the row yellow and show the
 * ended card from setEndedSummary, while all other rows are green with the progress bar. The
 * binding body runs inside runCatching, so any parse or arithmetic failure silently stops binding
 * after the steps already done.
 */
class Adapter() : ItemAdapter(R.layout.list_item_memorial_day, null) {
    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
    }

    private fun setEndedSummary(iconView: ImageView, summaryCard: CardView) {
        summaryCard.visibility = View.VISIBLE
        val endedColor = context.getColor(R.color.memorial_yellow)
        summaryCard.setCardBackgroundColor(WoodUtils.applyAlpha(0.1f, endedColor))
        iconView.setImageResource(R.drawable.ic_baseline_event_available_24)
        iconView.imageTintList = endedColor.toColorStateList()
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as MemorialDayData
        val memorialProgressBar = holder.getView<MaterialProgressBar>(R.id.memorial_cycle_progress)
        // Reset before the guarded block because rows are recycled; if binding fails, the bar
        // stays hidden at 0.
        memorialProgressBar.visibility = View.GONE
        memorialProgressBar.progress = 0

        runCatching {
            holder.setText(R.id.name, item.event)

            val date: String = item.date
            // A parse failure gives null, and the !! on its next use then throws into the outer
            // runCatching, leaving only the name set.
            val nearestDate: Date? = runCatching { SimpleDateFormat(DATE_FORMAT).parse(date) }.getOrNull()
            val targetDate: Calendar = Calendar.getInstance().apply {
                if (nearestDate != null) time = nearestDate
            }
            // The parsed date is at midnight, so a one-time date that is today already counts as
            // passed: it turns yellow with the ended card, while its text still reads as today.
            val isAfter = nearestDate!!.time < System.currentTimeMillis()
            val today = Calendar.getInstance()
            val currentTime: Date = today.time
            val currentYear = today.get(Calendar.YEAR)
            val days = holder.getView<TextView>(R.id.days)
            val daysLayout = holder.getView<View>(R.id.days_layout)
            val dayLeft: Long
            val allDays: Int
            var calendar: Calendar?
            if (item.isRepeat) {
                // This year's occurrence keeps the current time of day. Because it is captured
                // before the clock is read again, an occurrence falling on today is not treated as
                // future, and next year's is used.
                calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, currentYear)
                    set(Calendar.MONTH, targetDate.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH))
                }
                val ifFuture = calendar.time.time > System.currentTimeMillis()
                if (!ifFuture) {
                    calendar = Calendar.getInstance().apply {
                        set(Calendar.YEAR, currentYear + 1)
                        set(Calendar.MONTH, targetDate.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH))
                    }
                }
                // Both times share the time of day, so rounding absorbs an hour gained or lost to a
                // clock change.
                dayLeft = Math.round((calendar.time.time - currentTime.time) / TimeUnit.DAYS.toMillis(1).toDouble())

                // Cycle length in whole days, truncated by TimeUnit, from the previous occurrence
                // to the chosen one: last year's when this year's is still ahead, otherwise this
                // year's.
                allDays = TimeUnit.DAYS.convert(
                    calendar.time.time - Calendar.getInstance().apply {
                        set(Calendar.YEAR, if (ifFuture) currentYear - 1 else currentYear)
                        set(Calendar.MONTH, targetDate.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, targetDate.get(Calendar.DAY_OF_MONTH))
                    }.time.time,
                    TimeUnit.MILLISECONDS
                ).toInt()
            } else {
                calendar = null
                // Both sides are midnights, so the quotient is whole days up to a clock-change
                // hour: tomorrow gives 1, today 0 and yesterday -1.
                dayLeft = ((nearestDate.time - Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).roundToInt().toLong()

                // A future date's span runs from the creation day to the date. createdAt is parsed
                // with the date-only pattern, which reads only its leading date part.
                allDays = if (dayLeft > 0L) {
                    val created = runCatching { SimpleDateFormat(DATE_FORMAT).parse(item.createdAt) }.getOrNull()
                    TimeUnit.DAYS.convert(
                        nearestDate.time - created!!.time,
                        TimeUnit.MILLISECONDS
                    ).toInt()
                } else {
                    // Reached one-time dates normally take the ended branch below, which does not
                    // read this value.
                    100
                }
            }
            // Repeating items show the chosen next occurrence and one-time items their own date;
            // EE gives the short weekday name.
            val week = SimpleDateFormat("EE").format(calendar?.time ?: nearestDate)

            holder.setText(
                R.id.date,
                SimpleDateFormat(DATE_FORMAT).format(calendar?.time ?: nearestDate) + "  " + week
            )

            val colorToUse = if (isAfter && !item.isRepeat) {
                context.getColor(R.color.memorial_yellow)
            } else {
                context.getColor(R.color.memorial_green)
            }
            days.setTextColor(colorToUse)
            daysLayout.setBackgroundColor(WoodUtils.applyAlpha(0.2f, colorToUse))
            holder.getView<ImageView>(R.id.top_icon).setColorFilter(colorToUse)
            holder.getView<TextView>(R.id.top).setTextColor(colorToUse)
            memorialProgressBar.supportProgressTintList = colorToUse.toColorStateList()
            memorialProgressBar.supportProgressBackgroundTintList =
                WoodUtils.applyAlpha(0.2f, colorToUse)
                    .toColorStateList()

            val summaryCard = holder.getView<CardView>(R.id.summary_card)
            val summaryIcon = holder.getView<ImageView>(R.id.icon)
            if (!item.isRepeat && isAfter) {
                memorialProgressBar.progress = 0
                memorialProgressBar.visibility = View.GONE
                setEndedSummary(summaryIcon, summaryCard)
            } else {
                // Elapsed share of the span, rounded to two decimals and scaled to a percent: a
                // span of 365 with 73 days left gives 292 / 365 = 0.80, so 80. A span of 0 makes
                // divide throw, which the outer runCatching absorbs.
                memorialProgressBar.progress = (BigDecimal((allDays - dayLeft.toInt()).toDouble())
                    .divide(
                        BigDecimal(allDays.toDouble()),
                        2,
                        RoundingMode.HALF_UP
                    ).toDouble() * 100).roundToInt()
                memorialProgressBar.visibility = View.VISIBLE
                summaryCard.visibility = View.GONE
            }

            val topCard = holder.getView<CardView>(R.id.top_card)
            topCard.setCardBackgroundColor(WoodUtils.applyAlpha(0.1f, colorToUse))
            // Only the first row can show the pinned banner, and IOManager.setData sorts pinned
            // items to the front.
            topCard.visibility = if (holder.adapterPosition == 0 && item.top) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (dayLeft > 0) {
                days.text = context.getString(R.string.day_left, dayLeft.toString())
            } else if (dayLeft == 0L && !item.isRepeat) {
                days.text = context.getString(R.string.title_today)
            } else {
                // The remaining cases are negative counts, or 0 for a repeating item, shown as
                // elapsed days, so -5 displays 已5天.
                days.text = "已" + abs(dayLeft) + "天"
            }
        }
    }
}

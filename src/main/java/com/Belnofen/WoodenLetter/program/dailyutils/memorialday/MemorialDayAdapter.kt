/*
 * Binds each stored memorial day to a list row: it parses the item's date, works out how many days
 * remain until (or have passed since) the relevant occurrence, and uses that to fill the date
 * label, the slanted day badge, a progress bar and a highlight card. Repeating items are moved
 * onto this year or next, so they never count as expired. One-off items count down to their fixed
 * date and, once it has passed, switch to the accent color, hide the progress bar and show the
 * highlight. All binding runs inside runCatching, so an exception stops filling the row and is not
 * rethrown.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.memorialday

import app.adapter3.QuickAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haozhang.lib.SlantedTextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.install.DateUtils
import app.install.DecimalMath
import app.util.toColorStateList
import util.withAlpha
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Each row is inflated from adapter_memorial_day_list; convert is called once per bound position.
 */
class MemorialDayAdapter : QuickAdapter<MemorialDayData, BaseViewHolder>(R.layout.adapter_memorial_day_list) {

    companion object

    /**
     * Shows the highlight card at 10% alpha of the accent color and gives the icon the cake
     * drawable in the same tint; the other branch of convert hides the card again, which recycled
     * rows need.
     */
    private fun showHighlight(icon: ImageView, highlight: CardView) {
        highlight.visibility = View.VISIBLE
        val color = ContextCompat.getColor(context, R.color.theme_colorAccent)
        highlight.setCardBackgroundColor(color.withAlpha(0.1F))

        icon.setImageResource(R.drawable.icon_cake)
        icon.imageTintList = color.toColorStateList()
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: BaseViewHolder, item: MemorialDayData) {
        runCatching {
            holder.setText(R.id.event, item.event)
            // A null result makes the targetDate!! below throw, which runCatching absorbs, leaving
            // the row only partly filled.
            val targetDate = DateUtils.parseDate(item.date, "yyyy-MM-dd")
            // 目标日期的Calendar对象
            val targetCal = Calendar.getInstance().also { if (targetDate != null) it.time = targetDate }
            // 是否过期
            val isExpired = targetDate!!.time < System.currentTimeMillis() && !item.isRepeat
            // 主题颜色， 若过期则使用过期的颜色，若否则使用主题色
            val mainColor = ContextCompat.getColor(
                context,
                if (isExpired) R.color.theme_colorAccent else R.color.theme_colorPrimary
            )
            // 今天
            val now = Calendar.getInstance()
            val nowTime = now.time
            val nowYear = now.get(Calendar.YEAR)

            // 当前时间到目标日期的时间差
            var diff: Long
            // 目标日期的总时间差
            var diffClosest: Int
            val textDate: TextView = holder.getView(R.id.date)

            if (item.isRepeat) {
                // 如果循环，那么先设置年份为今年再说
                var newCal = Calendar.getInstance().also {
                    // The calendar comes from getInstance, so it keeps the current time of day;
                    // only year, month and day are replaced.
                    it.set(Calendar.YEAR, nowYear)
                    it.set(Calendar.MONTH, targetCal[Calendar.MONTH])
                    it.set(Calendar.DAY_OF_MONTH, targetCal[Calendar.DAY_OF_MONTH])
                }

                // 如果这个日期比现在时间要小，已经过了，那么年份再加一，就是明年
                val isEarly = newCal.time.time > System.currentTimeMillis()
                // Example: if this year's date is already behind now, isEarly is false, so the
                // next occurrence is next year and the previous one is this year.
                if (!isEarly) {
                    newCal = Calendar.getInstance().also {
                        it.set(Calendar.YEAR, nowYear + 1)
                        it.set(Calendar.MONTH, targetCal[Calendar.MONTH])
                        it.set(Calendar.DAY_OF_MONTH, targetCal[Calendar.DAY_OF_MONTH])
                    }
                }

                // TimeUnit.convert truncates, so 100.7 days ahead gives diff = 100.
                diff = TimeUnit.DAYS.convert(newCal.time.time - nowTime.time, TimeUnit.MILLISECONDS)

                val prevCal = Calendar.getInstance().also {
                    // The previous occurrence is last year when this year's date is still ahead,
                    // otherwise this year, so newCal minus prevCal is always one yearly span (365
                    // or 366 days).
                    it.set(Calendar.YEAR, if (isEarly) nowYear - 1 else nowYear)
                    it.set(Calendar.MONTH, targetCal[Calendar.MONTH])
                    it.set(Calendar.DAY_OF_MONTH, targetCal[Calendar.DAY_OF_MONTH])
                }

                // 这才是进度条里面那个下面那个总时间差
                diffClosest =
                    TimeUnit.DAYS.convert(newCal.time.time - prevCal.time.time, TimeUnit.MILLISECONDS).toInt()

                textDate.text = SimpleDateFormat("yyyy-MM-dd").format(newCal.time) + "  " +
                        DateUtils.getWeekName(context, newCal.time)
            } else {
                // Rounds up partial days: a target 1.5 days ahead gives 2, and one half a day past
                // gives ceil(-0.5) = 0.
                diff = ceil((targetDate.time - nowTime.time) / TimeUnit.DAYS.toMillis(1).toDouble()).toLong()
                if (diff > 0) {
                    // For one-off items the progress span runs from the creation date to the
                    // target date.
                    val preCal = DateUtils.parseDate(item.createdAt, "yyyy-MM-dd")!!
                    diffClosest = TimeUnit.DAYS.convert(targetDate.time - preCal.time, TimeUnit.MILLISECONDS).toInt()
                } else {
                    // Fixed span used once the date is reached.
                    diffClosest = 100
                }

                textDate.text = SimpleDateFormat("yyyy-MM-dd").format(targetDate) + "  " +
                        DateUtils.getWeekName(context, targetDate)
            }

            // Positive diff uses the "days left" string; zero or negative shows the absolute count
            // of days already passed.
            val day: String = if (diff > 0) {
                context.getString(R.string.time_left_day, diff.toString())
            } else {
                "已" + abs(diff) + "天"
            }
            holder.getView<SlantedTextView>(R.id.day).also {
                it.n(day)
                it.m(mainColor)
            }
            holder.getView<MaterialProgressBar>(R.id.progress_horizontal).also {
                it.supportProgressTintList = mainColor.toColorStateList()
                // The progress track uses the same color at 20% alpha.
                it.supportProgressBackgroundTintList = mainColor.withAlpha(0.2F).toColorStateList()
            }

            val highlight: CardView = holder.getView(R.id.highlight)
            val icon: ImageView = holder.getView(R.id.icon)

            // 除了循环之外，如果过期了，就不显示进度条，高亮显示，否则照常
            if (!item.isRepeat && isExpired) {
                holder.getView<MaterialProgressBar>(R.id.progress_horizontal).also {
                    it.progress = 0
                    it.visibility = View.GONE
                }
                showHighlight(icon, highlight)
            } else {
                // The arguments are the total span and the elapsed days; e.g. span 365 and diff
                // 100 pass 365 and 265, and the result is scaled by 100 and rounded into the bar.
                val progress = DecimalMath.divideScaled(diffClosest, diffClosest - diff.toInt()) * 100.0
                holder.getView<MaterialProgressBar>(R.id.progress_horizontal).progress = progress.roundToInt()
                holder.getView<MaterialProgressBar>(R.id.progress_horizontal).visibility = View.VISIBLE
                highlight.visibility = View.GONE
            }

            // 右上角置顶图标
            holder.getView<CardView>(R.id.showTop_layout).also {
                it.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.theme_color_accent).withAlpha(0.1F)
                )
                // The pinned badge shows only on the first row and only if that item is pinned.
                it.visibility = if (holder.adapterPosition == 0 && item.top) View.VISIBLE else View.GONE
            }
        }
    }

}

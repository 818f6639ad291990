/*
 * Builds one day's statistics view: the day's habits are split on done into completed and pending
 * lists, each sorted, then the header gets the formatted date, weekday, a summary and a per-mille
 * progress bar. Each completed habit becomes a timeline row showing when it was recorded, and each
 * pending habit becomes a grid cell. Rows for archived habits get a long-press listener and are
 * kept in a list. setEditingEnabled uses that list to switch those rows on or off together with
 * the edit button.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.SortComparator
import com.Belnofen.WoodenLetter.databinding.ItemDailyStatisticsCompletedBinding
import com.Belnofen.WoodenLetter.databinding.ItemDailyStatisticsPendingBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsDayBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DailyStatisticsDayView(
    context: Context,
    date: String,
    dayHabits: List<HabitDay>,
    listener: DailyLambda,
    clickAction: SwitchInvocable
) : LinearLayout(context) {
    private val inflater = LayoutInflater.from(context)
    private val dateFormatter = WidgetFactory(context)
    /**
     * Rows that get a long-press listener during init. setEditingEnabled walks only this list, so
     * any row given a listener must also be added here.
     */
    private val longPressViews = mutableListOf<View>()
    private val editButton: TextView?

    init {
        orientation = VERTICAL
        val binding = ViewDailyStatisticsDayBinding.inflate(inflater, this, true)
        // Pending items use the base order; completed ones are ordered by another key first.
        val byOrder = SortComparator(3, com.Belnofen.WoodenLetter.daily.SortComparator(0))
        // Completed and pending split dayHabits on done, so their sizes always add up to
        // dayHabits.size, which the summary and progress values rely on.
        val completed = dayHabits
            .filter { it.done }
            .sortedWith(SortComparator(4, com.Belnofen.WoodenLetter.daily.SortComparator(1)).then(byOrder))
        val pending = dayHabits
            .filter { !it.done }
            .sortedWith(byOrder)

        // The year is left out for dates in the current year
        binding.dateTitle.text = dateFormatter.formatDate(
            date,
            if (date.take(4) == getTodayDate().take(4)) "MMMd" else "yMMMd"
        )
        binding.weekday.text = dateFormatter.formatDate(date, "EEEE")
        // The edit button appears only when at least one habit of the day is active, so a day made
        // up only of archived habits shows no edit button.
        binding.edit.visibility =
            if (dayHabits.any { it.isActive }) VISIBLE else GONE
        editButton = binding.edit.apply {
            val editFactory = WidgetFactory(this.context)
            setTextColor(editFactory.createTextColorList(WoodUtils.getAccentColor(this.context)))
            editFactory.setRippleClick(this, clickAction)
            androidx.core.view.ViewCompat.setAccessibilityDelegate(this, ViewAccessibilityDelegate(1))
        }

        binding.summary.text = context.getString(
            R.string.dd_stats_day_progress,
            completed.size,
            dayHabits.size
        )
        // Progress is completed per thousand, computed in Long before the division and then
        // truncated: 2 of 3 done gives 2000 / 3 = 666. An empty day yields 0 instead of dividing
        // by zero.
        binding.progress.progress =
            if (dayHabits.isEmpty()) 0 else (completed.size * 1000L / dayHabits.size).toInt()
        binding.progress.progressTintList = ColorStateList.valueOf(WoodUtils.getAccentColor(context))
        // The bar is read out with the same text as the summary.
        binding.progress.contentDescription = binding.summary.text
        binding.card.visibility = if (completed.isEmpty()) GONE else VISIBLE
        binding.completedTitle.text = context.getString(
            R.string.dd_stats_completed_count,
            completed.size
        )
        // The empty view and the completed card exclude each other only partly: the empty view
        // shows when the day has no habits at all, while the card also hides when habits exist but
        // none is done.
        binding.empty.visibility = if (dayHabits.isEmpty()) VISIBLE else GONE

        binding.timelineScroll.onOverflowChanged = LambdaDispatcher(7, binding)

        completed.forEachIndexed { index, day ->
            val itemBinding = ItemDailyStatisticsCompletedBinding.inflate(
                inflater,
                binding.timeline,
                false
            )
            // The marker uses these flags to start the timeline at the first row and stop it at
            // the last. A single completed item is both first and last.
            val isFirst = index == 0
            val isLast = index == completed.lastIndex
            val today = getTodayDate()
            val locale = dateFormatter.locale
            val sameYearFormat = context.getString(R.string.dd_item_same_year_pattern)
            val otherYearFormat = context.getString(R.string.dd_item_other_year_pattern)
            val habit = day.habit
            val active = habit.active
            val createdAt = day.date
            // With no recorded timestamp the row falls back to an empty RecordedText, so only the
            // unrecorded time string shows and the tag stays hidden.
            val recordedMillis = recordedAt(day)
            val record = if (recordedMillis != null) {
                // The clock time is formatted in the zone that resolveDayTimeZone returns for this
                // day.
                val timeText = SimpleDateFormat("HH:mm", locale).apply {
                    timeZone = resolveDayTimeZone(day)
                }.format(Date(recordedMillis))
                // The recording day is rendered as yyyy-MM-dd with Locale.ROOT in that same zone,
                // so it can be compared as text with the habit's own date.
                val reminderDay = recordedAt(day)?.let { statusDate ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
                        timeZone = resolveDayTimeZone(day)
                    }.format(Date(statusDate))
                }
                when {
                    reminderDay == null -> RecordedText(timeText, null, false)
                    // When the habit was recorded on the same day it counts for, only the time is
                    // shown and there is no date tag.
                    reminderDay == createdAt -> RecordedText(timeText, null, false)
                    else -> {
                        // Recorded on another day: show that day, with the year unless it matches
                        val dateFormat = if (
                            reminderDay.take(4) == createdAt.take(4) &&
                            reminderDay.take(4) == today.take(4)
                        ) {
                            // The short pattern is used only when the recording day, the habit day
                            // and today all share a year; any mismatch picks the pattern that
                            // includes the year.
                            sameYearFormat
                        } else {
                            otherYearFormat
                        }
                        // The label is formatted with a UTC zone on the calendar parsed from the
                        // recording day.
                        val label = SimpleDateFormat(dateFormat, locale)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(parseDateToCalendar(reminderDay).time)
                        // late is true when the recording day comes after the habit day.
                        // Zero-padded year-month-day strings sort in calendar order, so a plain
                        // string comparison works. An earlier recording day still gets a tag, but
                        // with late set to false.
                        RecordedText(timeText, label, reminderDay > createdAt)
                    }
                }
            } else {
                RecordedText(null, null, false)
            }
            itemBinding.time.text = record.time
                ?: context.getString(R.string.dd_time_unrecorded)
            val recordDate = record.dateLabel
            itemBinding.recordTag.visibility =
                if (recordDate == null) GONE else VISIBLE
            // A late record reads as backfilled, otherwise as recorded at the label. With no label
            // the tag is hidden and its text is empty.
            itemBinding.recordTag.text = recordDate?.let {
                context.getString(
                    if (record.late) R.string.dd_stats_backfilled_on
                    else R.string.dd_recorded_at,
                    it
                )
            }.orEmpty()
            itemBinding.archiveTag.visibility = if (active) GONE else VISIBLE
            itemBinding.marker.first = isFirst
            itemBinding.marker.last = isLast
            DailyHabitIcons.bindHabitIcon(itemBinding.icon, habit, dateFormatter.context.getColor(DailyColors.iconTint))
            itemBinding.title.text = dateFormatter.getItemLabel(habit)
            // The accessibility text joins the title, the time, the tag only while it is visible,
            // and the archived word for inactive habits. listOfNotNull drops the skipped parts
            // before they are joined with commas.
            itemBinding.root.contentDescription = listOfNotNull(
                dateFormatter.getItemLabel(habit),
                itemBinding.time.text.toString(),
                itemBinding.recordTag.text.takeIf { itemBinding.recordTag.visibility == VISIBLE }
                    ?.toString(),
                context.getString(R.string.dd_archived).takeUnless { active },
            ).joinToString(", ")
            // Only archived habits with a non-negative revision can be long-pressed. The hint is
            // appended to the description so screen readers announce the action.
            if (!active && day.revision >= 0L) {
                longPressViews += itemBinding.root
                itemBinding.root.setOnLongClickListener(ItemLongClickListener(listener, day, 0))
                itemBinding.root.contentDescription =
                    "${itemBinding.root.contentDescription}, ${context.getString(R.string.dd_stats_archive_long_press)}"
            }
            binding.timeline.addView(itemBinding.root)
        }

        // The gap separates the two sections, so it shows only when both completed and pending
        // items exist.
        binding.pendingGap.visibility =
            if (completed.isEmpty() || pending.isEmpty()) GONE else VISIBLE
        binding.pendingSection.visibility = if (pending.isEmpty()) GONE else VISIBLE
        binding.pendingTitle.text = context.getString(
            R.string.dd_stats_pending_count,
            pending.size
        )
        // Pending cells carry no time or tag, only the icon, the title and a not-completed
        // description.
        pending.forEach { day ->
            val itemBinding = ItemDailyStatisticsPendingBinding.inflate(
                inflater,
                binding.pendingGrid,
                false
            )
            val habit = day.habit
            DailyHabitIcons.bindHabitIcon(itemBinding.icon, habit, dateFormatter.context.getColor(DailyColors.iconTint))
            itemBinding.title.text = dateFormatter.getItemLabel(habit)
            itemBinding.root.contentDescription =
                "${dateFormatter.getItemLabel(habit)}, ${context.getString(R.string.dd_not_completed)}"
            // Pending cells follow the same long-press rule as completed rows, passing 1 instead
            // of 0 as the last listener argument.
            if (!habit.active && day.revision >= 0L) {
                longPressViews += itemBinding.root
                itemBinding.root.setOnLongClickListener(ItemLongClickListener(listener, day, 1))
                itemBinding.root.contentDescription =
                    "${itemBinding.root.contentDescription}, ${context.getString(R.string.dd_stats_archive_long_press)}"
            }
            binding.pendingGrid.addView(itemBinding.root)
        }
    }

    /**
     * Only the edit button and the rows in longPressViews are toggled. Disabling keeps the
     * listeners attached but makes the rows not long-clickable.
     */
    fun setEditingEnabled(enabled: Boolean) {
        editButton?.isEnabled = enabled
        longPressViews.forEach { it.isLongClickable = enabled }
    }
}

/*
 * Lists daily habits in a RecyclerView, with HabitDiffCallback(0) matching entries by id and
 * comparing their contents with equals. Each holder starts as an empty full-width FrameLayout.
 * Every bind rebuilds a whole card in it: an icon badge, the name with an optional status chip, a
 * line describing the weekly plan and a more button. Tapping the card opens the habit editor, the
 * more button shows its actions, and an accessibility action confirms deletion, all through the
 * activity.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import colors.ColorMath

import com.Belnofen.WoodenLetter.R

class HabitsAdapter(private val activity: DailyHabitsActivity) :
    ListAdapter<DailyHabit, FrameHolder>(HabitDiffCallback(0)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FrameHolder {
        val frameLayout2 = FrameLayout(parent.context)
        val holder = FrameHolder(frameLayout2)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the 12 dp bottom margin spaces the cards
        // apart.
        holder.frame.layoutParams = RecyclerView.LayoutParams(
            -1, -2
        ).apply {
            bottomMargin = activity.uiHelper.dpToPx(12)
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: FrameHolder,
        position: Int
    ) {
        val frame = holder.frame
        val item = getItem(position)
        holder.adapter = item
        val today = DailyDates.today()
        // A schedule change that only takes effect after today
        val isScheduledPause = item.scheduleFrom > today && item.scheduledMask != item.mask
        // A scheduled mask of 0 marks a paused habit, which is drawn in the secondary color
        // instead of the readable accent.
        val color = if (item.scheduledMask == 0) activity.uiHelper.context.getColor(R.color.dd_secondary) else activity.uiHelper.ensureReadableContrast()
        val column = activity.uiHelper.createColumn()
        column.background = activity.uiHelper.createRoundedBackground(radiusDp = 16)
        column.setPadding(activity.uiHelper.dpToPx(16), activity.uiHelper.dpToPx(16), activity.uiHelper.dpToPx(16), activity.uiHelper.dpToPx(16))
        column.minimumHeight = activity.uiHelper.dpToPx(96)
        val row = activity.uiHelper.createRow()
        val frameLayout = FrameLayout(activity)
        frameLayout.background = activity.uiHelper.createRoundedBackground(
            ColorMath.blend(activity.uiHelper.context.getColor(R.color.dd_surface), frameLayout.resources.getFraction(R.fraction.dd_icon_selection_alpha, 1, 1), color),
            12
        )
        // sizeDp 0 leaves the size to the 28 dp layout params the icon is added with below.
        val imageView = activity.uiHelper.createIcon(R.drawable.dd_habit_task_alt, sizeDp = 0).apply {
            DailyHabitIcons.bindHabitIcon(this, item, color)
        }
        frameLayout.addView(imageView, FrameLayout.LayoutParams(activity.uiHelper.dpToPx(28), activity.uiHelper.dpToPx(28), Gravity.CENTER))
        row.addView(frameLayout, LinearLayout.LayoutParams(activity.uiHelper.dpToPx(40), activity.uiHelper.dpToPx(40)))
        val column2 = activity.uiHelper.createColumn()
        val linearLayout = activity.uiHelper.createRow()
        val createTextViewWithColor = activity.uiHelper.createTextViewWithColor(activity.uiHelper.getItemLabel(item), 17.0f, true)
        createTextViewWithColor.maxLines = 2
        createTextViewWithColor.ellipsize = TextUtils.TruncateAt.END
        if (item.scheduledMask == 0) {
            createTextViewWithColor.setTextColor(activity.uiHelper.context.getColor(R.color.dd_secondary))
        }
        // Zero width with weight 1 lets the name take whatever space the status chip leaves.
        linearLayout.addView(createTextViewWithColor, LinearLayout.LayoutParams(0, -2, 1.0f))
        // A pending change to mask 0 reads as dd_paused and any other pending change as
        // dd_effective_tomorrow. A scheduled mask of 0 with no pending change reads as
        // dd_paused_now; otherwise no chip is added.
        val labelRes = when {
            isScheduledPause && item.scheduledMask == 0 -> R.string.dd_paused
            isScheduledPause -> R.string.dd_effective_tomorrow
            item.scheduledMask == 0 -> R.string.dd_paused_now
            else -> null
        }
        if (labelRes != null) {
            val createTextView = activity.uiHelper.createTextView(labelRes, 11.0f)
            createTextView.maxWidth = activity.uiHelper.dpToPx(96)
            createTextView.maxLines = 2
            createTextView.gravity = Gravity.CENTER
            createTextView.setTextColor(color)
            createTextView.setPadding(activity.uiHelper.dpToPx(6), activity.uiHelper.dpToPx(4), activity.uiHelper.dpToPx(6), activity.uiHelper.dpToPx(4))
            val background = activity.uiHelper.createRoundedBackground(radiusDp = 12)
            background.setStroke(activity.uiHelper.dpToPx(1), color)
            createTextView.background = background
            linearLayout.addView(createTextView, LinearLayout.LayoutParams(-2, -2).apply { marginStart = activity.uiHelper.dpToPx(6) })
        }
        column2.addView(linearLayout)
        activity.uiHelper.addDivider(column2, 8)
        val row2 = activity.uiHelper.createRow()
        activity.uiHelper.context.getColor(R.color.dd_secondary)
        row2.addView(activity.uiHelper.createIcon(R.drawable.dd_ic_calendar, sizeDp = 16))
        val planMask = item.mask
        val context = activity.uiHelper.context
        // Masks 31 (bits 0 to 4), 96 (bits 5 and 6), 127 (all seven) and 0 get fixed strings. Any
        // other mask lists its days, so mask 5 names dayNames[0] and dayNames[2], joined by the
        // separator.
        val weekdayText = when (planMask) {
            0 -> context.getString(R.string.dd_no_plan)
            31 -> context.getString(R.string.dd_schedule_weekdays)
            96 -> context.getString(R.string.dd_schedule_weekends)
            127 -> context.getString(R.string.dd_schedule_daily)
            else -> {
                val dayNames = context.resources.getStringArray(R.array.dd_schedule_day_names)
                // Bit n of the mask marks day n of the week
                val days = (0..6).filter { ((1 shl it) and planMask) != 0 }.map { dayNames[it] }
                val separator = context.getString(R.string.dd_schedule_separator)
                context.getString(R.string.dd_schedule_weekly, days.joinToString(separator))
            }
        }
        val createTextViewWithColor2 = activity.uiHelper.createTextViewWithColor(weekdayText, 13.0f, false)
        createTextViewWithColor2.setTextColor(activity.uiHelper.context.getColor(R.color.dd_secondary))
        row2.addView(createTextViewWithColor2, LinearLayout.LayoutParams(0, -2, 1.0f).apply { marginStart = activity.uiHelper.dpToPx(6) })
        column2.addView(row2)
        row.addView(column2, LinearLayout.LayoutParams(0, -2, 1.0f).apply { marginStart = activity.uiHelper.dpToPx(12) })
        val createIconButton = activity.uiHelper.createIconButton(R.drawable.dd_ic_more, R.string.dd_more) {
            activity.showHabitActions(item)
        }
        row.addView(createIconButton)
        column.addView(row)
        // Tapping anywhere else on the card opens the editor for this item.
        activity.uiHelper.setRippleClick(column) { activity.openEditHabit(item) }
        // Recycled holders still hold the previous card, so it is removed before the new one is
        // added.
        frame.removeAllViews()
        frame.addView(column, FrameLayout.LayoutParams(-1, -2))
        // Gives screen readers a delete action on the card; returning true reports the action as
        // handled.
        androidx.core.view.ViewCompat.addAccessibilityAction(
            column,
            activity.getString(R.string.dd_delete)
        ) { _, _ ->
            activity.confirmDeleteHabit(item)
            true
        }
    }
}

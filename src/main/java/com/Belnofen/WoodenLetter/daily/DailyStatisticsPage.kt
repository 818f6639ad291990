/*
 * Builds a month calendar of daily completion counts with a summary and hosts the selected day's
 * items inside a parent LinearLayout. bindSnapshot stores the latest dashboard snapshot, month,
 * filter and date, updates the header, and then decides whether the day and the month need
 * loading. Each load runs as a coroutine in the lifecycle scope, keyed by an epoch of store
 * revision, today's date and time zone, and tagged with a generation from its SaveState. showDay
 * and bindMonth render the results, and bindMonth installs callbacks that later bindSnapshot calls
 * use to toggle loading and move the selection.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.daily.DailyViewHelper.heatColor
import com.Belnofen.WoodenLetter.daily.DailyViewHelper.updateCalendarCell
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import colors.contrastRatio
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.databinding.ItemDailyStatisticsDateBinding
import com.Belnofen.WoodenLetter.databinding.ItemDailyStatisticsWeekBinding
import com.Belnofen.WoodenLetter.databinding.ItemDailyStatisticsWeekdayBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsPageBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsSummaryBinding
import com.Belnofen.WoodenLetter.util.WoodUtils.getAccentColor
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import state.SaveState
import summary.ConfigFields

/**
 * onPrevious and onNext receive the month string from the most recent bindSnapshot, and
 * onDaySelected receives the tapped cell's date string.
 */
internal class DailyStatisticsPage(
    private val parent: LinearLayout,
    private val store: DailyDashboardStore,
    private val scope: LifecycleCoroutineScope,
    private val onDaySelected: (String) -> Unit,
    private val onFilterClick: (View) -> Unit,
    private val filterAction: SwitchInvocable,
    private val onNavigate: (String, String?, String) -> Unit,
    val onPrevious: (String) -> Unit,
    private val onNext: (String) -> Unit,
    private val onBack: (String) -> Unit,
    private val onDayAction: (String) -> Unit,
    /** The selected day's tasks and notes, which the page hosts once the day has loaded. */
    private val dayItems: DailyStatisticsView? = null
) {
    /**
     * Bound to the store so loads can call it inside the coroutine without holding the store
     * method directly.
     */
    private val daySnapshotRef: (String) -> DailySnapshot = store::loadDay
    private val monthCounts: (String, String?) -> Map<String, IntPair> = store::monthCounts
    private val binding = ViewDailyStatisticsPageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    private val formatter = WidgetFactory(parent.context)
    private val mutex = Mutex()
    /**
     * Records which month key is loading and a generation counter; each new load bumps the counter
     * and passes it to updateResult as its token.
     */
    private val monthState = SaveState<DailyStatisticsMonthKey>(3, false)
    private val dayState = SaveState<DailyStatisticsDayKey>(3, false)
    /**
     * Registered on the parent while this page's root is attached and unregistered on detach.
     */
    private val layoutListener = DailyLayoutListener(0)
    private var snapshot: DashboardSnapshot? = null
    private var currentMonth = ""
    private var filterId: String? = null
    var selectedDate = ""
    private var selectedMonth: DailyStatisticsMonthKey? = null
    var selectedDay: DailyStatisticsDayKey? = null
    private var monthJob: Job? = null
    private var snapshotJob: Job? = null
    private var summaryContent: ConfigFields? = null
    private var editor: DailyStatisticsDayView? = null
    private var dayActions: DailyStatisticsView? = null

    init {
        parent.addOnLayoutChangeListener(layoutListener)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing before adding keeps at most one registration when the view is attached
                // more than once.
                parent.removeOnLayoutChangeListener(layoutListener)
                parent.addOnLayoutChangeListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                parent.removeOnLayoutChangeListener(layoutListener)
            }
        })
        parent.addView(binding.root)
        // addView appends at the end, so dropping index 0 until one child remains keeps only this
        // page's root.
        while (parent.childCount > 1) parent.removeViewAt(0)
        // The lambda reads currentMonth at click time, so it always passes the month from the
        // latest bindSnapshot.
        formatter.setRippleClick(binding.previous) { onPrevious(currentMonth) }
        formatter.setRippleClick(binding.next) { onNext(currentMonth) }
        val back = binding.back
        // Back goes through the activity's back dispatcher; if the context is not a
        // ComponentActivity, the tap does nothing.
        WidgetFactory(back.context).setRippleClick(back) {
            (back.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
        DailyViewHelper.styleClickableText(binding.filter, filterAction)
        // Placeholder status view, replaced by the first bound month summary.
        binding.summaryHost.addView(
            DailyViewHelper.createStatusView(parent.context, false, null)
        )
        // Placeholder status view, replaced when showDay first attaches the day items.
        binding.dayHost.addView(
            DailyViewHelper.createStatusView(parent.context, false, null)
        )
    }

    fun refresh() {
        val current = snapshot
        if (current != null) {
            bindSnapshot(current, currentMonth, filterId, selectedDate)
        }
    }

    /**
     * A change in store revision, today's date or default zone gives a different epoch, so keys
     * built from it no longer match and data reloads.
     */
    fun createRequest(): DailyStatisticsEpoch =
        DailyStatisticsEpoch(
            version = store.revisionFlow.value,
            today = getTodayDate(),
            zone = TimeZone.getDefault().id
        )

    fun bindSnapshot(
        snapshot: DashboardSnapshot,
        month: String,
        filter: String?,
        date: String
    ) {
        this.snapshot = snapshot
        currentMonth = month
        filterId = filter
        selectedDate = date
        // While a new month loads, the title keeps the month already drawn, so the header matches
        // the visible calendar.
        val displayMonth = selectedMonth?.month ?: month
        val title = formatter.formatDate(displayMonth, "yMMMM")
        if (binding.month.text.toString() != title) binding.month.text = title
        // These are plain string comparisons, which order correctly only because the dates are
        // fixed-width year-month-day strings.
        binding.previous.isEnabled = month > "0001-01-01"
        binding.next.isEnabled = month < "9999-12-01"
        binding.next.alpha = if (binding.next.isEnabled) 1f else 0.35f
        // Shows the matching habit's label, or the "all" text when there is no filter or no habit
        // has that id.
        binding.filter.text =
            filter?.let { id -> snapshot.habits.find { habit -> habit.id == id } }
                ?.let(formatter::getItemLabel)
                ?: formatter.context.getString(R.string.dd_filter_all)
        // Moves the calendar highlight to the new date using the callback from the last bindMonth.
        summaryContent?.dayCallback?.invoke(date)
        // If the loaded day is already this date, its items are rebound from the new snapshot
        // right away.
        if (selectedDay?.date == date) {
            dayActions?.bindItems(date, getTodayDate(), snapshot.items)
        }
        val request = createRequest()
        val dayKey = DailyStatisticsDayKey(request, date)
        // The same key is already shown, so any pending load is cancelled and editing is
        // re-enabled. A different key that is not already loading starts a new load with editing
        // disabled until showDay runs.
        if (selectedDay == dayKey) {
            snapshotJob?.cancel()
            dayState.invalidate()
            editor?.setEditingEnabled(true)
            dayActions?.actionsEnabled = true
        } else if (dayState.key != dayKey) {
            snapshotJob?.cancel()
            dayState.key = dayKey
            val token = ++dayState.generation
            editor?.setEditingEnabled(false)
            dayActions?.actionsEnabled = false
            // daySnapshotRef runs inside the coroutine, and report then calls showDay for the key
            // this load was started with.
            snapshotJob = scope.launch {
                dayState.updateResult(
                    token = token,
                    state = SaveState.State<DailySnapshot?>(
                        expected = dayKey,
                        result = daySnapshotRef(date),
                        load = SaveState.State.Load.SUCCESS
                    ),
                    report = { showDay(dayKey) }
                )
            }
        }
        // The key includes the epoch, so a revision change alone makes it differ from
        // selectedMonth.
        val key = DailyStatisticsMonthKey(request, month, filter)
        // The snapshot already carries the counts of the current, unfiltered month.
        val initialCurrent = filter == null
            && month == DailyDates.month(0, request.today)
            && snapshot.revision == request.version
        // Either the month is already drawn for this key, or it can be drawn from the snapshot's
        // own progress without asking the store.
        if (selectedMonth == key || initialCurrent) {
            monthJob?.cancel()
            monthState.invalidate()
            if (selectedMonth != key) {
                // Converts each progress entry to a completed-to-total pair so bindMonth receives
                // the same shape the store returns.
                bindMonth(key, snapshot.progress.mapValues { IntPair(it.value.completed, it.value.total) })
            } else {
                // The month is already on screen, so only the day cells are re-enabled.
                summaryContent?.loadingCallback?.invoke(true)
            }
            return
        }
        // A load for this exact key is already running, so it is left to finish.
        if (monthState.key == key) return
        monthJob?.cancel()
        monthState.key = key
        val token = ++monthState.generation
        // Disables and dims the current calendar cells until the new month arrives.
        summaryContent?.loadingCallback?.invoke(false)
        monthJob = scope.launch {
            monthState.updateResult<Map<String, IntPair>>(
                token = token,
                state = SaveState.State<Map<String, IntPair>?>(
                    expected = key,
                    result = monthCounts(
                        key.month,
                        key.filter
                    ),
                    load = SaveState.State.Load.SUCCESS
                ),
                report = { counts -> bindMonth(key, counts!!) }
            )
        }
    }

    /** The loaded day [key] shows its tasks and notes in place of the day's loading view. */
    private fun showDay(key: DailyStatisticsDayKey) {
        // Without hosted day items there is nothing to show and the loading view stays.
        val items = dayItems ?: return
        // The items view is added only once; later calls rebind it in place.
        if (items.parent == null) {
            binding.dayHost.removeAllViews()
            binding.dayHost.addView(items)
        }
        dayActions = items
        selectedDay = key
        items.actionsEnabled = true
        // Items come from the page's last dashboard snapshot, or an empty list before one exists.
        items.bindItems(key.date, getTodayDate(), snapshot?.items.orEmpty())
    }

    private fun bindMonth(selected: DailyStatisticsMonthKey, days: Map<String, IntPair>) {
        val context = binding.summaryHost.context
        val factory = WidgetFactory(context)
        val inflater = LayoutInflater.from(context)
        // A fresh summary is inflated on every call, so nothing from the previous month's cells is
        // reused.
        val content = ViewDailyStatisticsSummaryBinding.inflate(
            inflater,
            binding.summaryHost,
            false
        )
        val accent = context.getAccentColor()
        val textColors = listOf(
            context.getColor(DailyHabitCatalog.pageColor),
            context.getColor(DailyHabitCatalog.textColor)
        )
        val contrastBase = factory.withAlpha(accent)
        // Keeps whichever of the page and text colors contrasts more with the translucent accent;
        // on a tie the page color wins because of the >=.
        val content2 = textColors.reduce { record, value ->
            if (record
                    .contrastRatio(contrastBase) >= value.contrastRatio(contrastBase)
            ) record else value
        }
        // The four legend swatches use heat ratios 0, 1/3, 2/3 and 1.
        listOf(
            content.legendEmpty,
            content.legendLow,
            content.legendMid,
            content.legendFull
        ).forEachIndexed { index, textView ->
            textView.background = GradientDrawable().apply {
                setColor(
                    heatColor(
                        accent,
                        index / 3f,
                        context
                    )
                )
                cornerRadius = factory.dpToPx(2).toFloat()
            }
        }
        content.legendToday.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(accent)
        }
        val idMap = mutableMapOf<String, TextView>()
        val colorMap = mutableMapOf<String, Int>()
        val visibleDays = mutableListOf<FrameLayout>()
        // A mutable copy captured by dayCallback below, so later selections update the highlight
        // without rebuilding the month.
        var selectedDateRef = selectedDate
        val today = getTodayDate()
        val past = countPendingBefore(today, days)
        // past is both the plural selector and the format argument.
        val streak = context.resources.getQuantityString(
            R.plurals.dd_days,
            past,
            past
        )
        val monthRate = factory.formatPercent(sumTotalsInRange(selected.month, today, days))
        val symbols = DateFormatSymbols(factory.locale)
        // Calendar numbers weekdays 1 for Sunday through 7 for Saturday, and this gives the
        // locale's first column.
        val week = Calendar.getInstance(factory.locale).firstDayOfWeek
        val header = ItemDailyStatisticsWeekBinding.inflate(
            inflater,
            content.calendar,
            false
        ).root
        repeat(7) { index ->
            val textView = ItemDailyStatisticsWeekdayBinding.inflate(
                inflater,
                header,
                false
            ).root
            // shortWeekdays is indexed 1 to 7. With Monday first (week 2), index 0 gives 2,
            // Monday, and index 6 gives (1+6)%7+1 = 1, Sunday.
            textView.text = symbols.shortWeekdays[(week - 1 + index) % 7 + 1]
            header.addView(textView)
        }
        content.calendar.addView(header)
        // Field 7 is the weekday of the month's first day; with a Wednesday (4) start and Monday
        // first, (4-2+7)%7 = 2 blank cells lead the grid.
        val start = (parseDateToCalendar(selected.month)[7] - week + 7) % 7
        // Field 5 is the day of month, so its actual maximum is the month's length.
        val rawDayCount = parseDateToCalendar(selected.month).getActualMaximum(5)
        // Rows round up: a start of 2 with 31 days gives (2+31+6)/7 = 5 rows.
        val rawCellCount = (start + rawDayCount + 6) / 7
        repeat(rawCellCount) { cellRow ->
            val rawRow = ItemDailyStatisticsWeekBinding.inflate(
                inflater,
                content.calendar,
                false
            ).root
            repeat(7) { cellWeekday ->
                val rawCell = ItemDailyStatisticsDateBinding.inflate(inflater, rawRow, false)
                // Zero-based day of the month for this cell; row 0, column 2 with start 2 gives 0,
                // the first day, shown as 1.
                val iso = cellRow * 7 + cellWeekday - start
                // Cells before the first or after the last day are still added but hidden, which
                // keeps the columns aligned.
                if (iso in 0..<rawDayCount) {
                    val date = addDaysToDate(iso, selected.month)
                    val isFuture = date > today
                    val snapshot = days[date]
                    idMap[date] = rawCell.date
                    rawCell.todayDot.visibility = if (date == today) View.VISIBLE else View.INVISIBLE
                    rawCell.todayDot.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(accent)
                    }
                    visibleDays.add(rawCell.root)
                    factory.setRippleClick(rawCell.root) { onDaySelected(date) }
                    // The ratio is nonzero only when both counts are positive, and it is capped at
                    // 1: 3 of 4 gives 0.75, 5 of 4 gives 1.
                    val ratio = if ((snapshot?.second ?: 0) > 0 && ((snapshot?.first
                            ?: 0) > 0)
                    ) {
                        min(1f, snapshot!!.first.toFloat() / snapshot.second.toFloat())
                    } else {
                        0f
                    }
                    val color = heatColor(accent, ratio, context)
                    colorMap[date] = color
                    val textView = rawCell.date
                    textView.text =
                        NumberFormat.getIntegerInstance(factory.locale).format(iso + 1)
                    val textColor = factory.context.getColor(DailyHabitCatalog.textColor)
                    val bg = factory.withAlpha(color)
                    // Keeps the theme text color unless the contrast color chosen above reads
                    // better on this cell's background.
                    val textColor2 =
                        if (textColor.contrastRatio(bg) >= content2.contrastRatio(bg)) textColor else content2
                    textView.setTextColor(textColor2)
                    // Applies selected-day styling to this cell against the date selected when the
                    // month was built.
                    updateCalendarCell(idMap, selectedDateRef, colorMap, accent, date)
                    // Future days with no counts are faded; past days without counts stay fully
                    // opaque.
                    textView.alpha = if (isFuture && snapshot == null) 0.3f else 1f
                    textView.contentDescription = "${
                        factory.formatDate(
                            date,
                            "yMMMd"
                        )
                    }, ${
                        context.getString(
                            R.string.dd_progress,
                            snapshot?.first
                                ?: 0,
                            snapshot?.second
                                ?: 0
                        )
                    }"
                    // The number text also takes the tap, so it is not swallowed before reaching
                    // the cell.
                    factory.setRippleClick(textView) { onDaySelected(date) }
                } else {
                    rawCell.date.visibility = View.INVISIBLE
                    rawCell.todayDot.visibility = View.INVISIBLE
                }
                rawRow.addView(rawCell.root)
            }
            content.calendar.addView(rawRow)
        }
        val loaded = ConfigFields().apply {
            // Toggles every day cell and its number together; bindSnapshot passes false when a
            // load starts and true once the month is current.
            loadingCallback = { enabled ->
                visibleDays.forEach { day ->
                    day.isEnabled = enabled
                    day.alpha = if (enabled) 1f else 0.45f
                }
                idMap.values.forEach { date -> date.isEnabled = enabled }
            }
            dayCallback = { date ->
                selectedDateRef = date
                updateCalendarCell(idMap, selectedDateRef, colorMap, accent, date)
            }
            daysText = streak
            completionText = monthRate
        }
        binding.summaryHost.addView(content.root)
        // The new summary is added before older ones are removed, so the host is never left empty.
        while (binding.summaryHost.childCount > 1) binding.summaryHost.removeViewAt(0)
        summaryContent = loaded
        // selectedMonth changes only here, after the month is drawn, which is what bindSnapshot
        // compares new keys against.
        selectedMonth = selected
        binding.month.text = formatter.formatDate(selected.month, "yMMMM")
        DailyViewHelper.setStyledTitle(binding.streakInline,
            formatter.context.getString(R.string.dd_streak),
            loaded.daysText
        )
        DailyViewHelper.setStyledTitle(binding.completionInline,
            formatter.context.getString(R.string.dd_stats_month_completion),
            loaded.completionText
        )
    }
}

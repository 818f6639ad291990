/*
 * Builds the whole bills screen in code (header, search bar, expense and income card, type chips,
 * time and category chips, a record list and an empty or loading panel) and keeps it in step with
 * one RecordsFilter. Each filter change goes through applyFilter, which stores the criteria, syncs
 * the search box and calls loadBills. loadBills redraws the filter controls, then a lifecycleScope
 * coroutine fetches sections and totals from LedgerReports and hands the rows to the adapter.
 * Sheets, dialogs and the message bar are each held in one field, and as a lifecycle observer the
 * controller closes them in onDestroy.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.IndexedClickAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.app.widget.common.ClickActionHandler
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import filters.FilterLabels
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messagebar.MessageBar
import android.app.DatePickerDialog as AlertPopup
import sheet.SelectorSheet
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * detailMode is read only in init: it adds a back button to the title row and leaves out the
 * annual button in both of its possible spots.
 */
class BookkeepingBillsController(
    val activity: BookkeepingActivity,
    val repository: BookkeepingRepository,
    detailMode: Boolean
) : DefaultLifecycleObserver {

    /**
     * Property initializers run in declaration order, so this factory must stay above every field
     * below that calls it for widgets, colors or dp sizes.
     */
    val viewFactory = BookkeepingViewFactory(activity)
    val rootLayout = viewFactory.createVerticalLayout().apply { setBackgroundColor(viewFactory.cardBg) }
    val headerLayout = viewFactory.createVerticalLayout().apply { id = R.id.layout_records_header; setPadding(viewFactory.dp(22), viewFactory.dp(8), viewFactory.dp(16), viewFactory.dp(10)) }
    /**
     * The private setter is used only by applyFilter, so every change of criteria also syncs the
     * search box and triggers a reload.
     */
    var filter = RecordsFilter()
        private set
    /**
     * Its callbacks point back at this controller, and refreshFilterUi calls notifySelectedFilter
     * on it after every redraw so it follows the current filter.
     */
    val filterSyncObserver = BookkeepingSavedFiltersController(
        activity,
        repository.accountName,
        BookkeepingBillsActionCallback(this, 0),
        BookkeepingDetailAction(this, 2),
        BookkeepingDetailAction(this, 3)
    )
    val summaryLabel = viewFactory.textWithDefaults("", 12f, viewFactory.accentColor)
    val searchPanel = viewFactory.createHorizontalLayout()
    val searchInput = EditText(activity)
    val summaryLayout = viewFactory.createVerticalLayout()
    val summaryPrimaryText = viewFactory.textWithDefaults("全部账单", 12f, viewFactory.textSecondary)
    val expenseTotalText = viewFactory.textWithDefaults("—", 23f)
    val incomeTotalText = viewFactory.textWithDefaults("—", 23f)
    /**
     * Filled in init in the order all, expense, income; refreshFilterUi relies on that order to
     * map a chip index to a filter type.
     */
    val typeChips = ArrayList<TextView>()
    val timeFilterText = viewFactory.createDropdownText(viewFactory.textSecondary, "全部时间", BookkeepingBillsActionCallback(this, 12)).apply { id = R.id.btn_records_calendar }
    val categoryFilterText = viewFactory.createDropdownText(viewFactory.textSecondary, "全部分类", BookkeepingBillsActionCallback(this, 13)).apply { id = R.id.chip_category }
    val resetFilterText = viewFactory.createTextButton(viewFactory.accentColor, "重置", BookkeepingBillsActionCallback(this, 1)).apply { id = R.id.btn_records_reset_filter }
    val savedFiltersButton = viewFactory.createIconButton(R.drawable.ic_bk_bookmark_outline, "常用筛选", BookkeepingBillsActionCallback(this, 2)).apply { id = R.id.btn_records_saved_filters }
    val toolsButton = viewFactory.createIconButton(R.drawable.ic_baseline_more_horiz_24, "账单工具", BookkeepingBillsActionCallback(this, 3))
    val yearButton = viewFactory.createTextButton(viewFactory.accentColor, activity.getString(R.string.bkp_annual), BookkeepingBillsActionCallback(this, 4)).apply {
        id = R.id.btn_records_annual; text = MemberBadge.withStar(activity, activity.getString(R.string.bkp_annual), 16); background = InsetDrawable(viewFactory.createRippleDrawable(viewFactory.surfaceColor, 18), 0, viewFactory.dp(6), 0, viewFactory.dp(6)); setPadding(viewFactory.dp(12), viewFactory.dp(8), viewFactory.dp(12), viewFactory.dp(8))
    }
    /**
     * With itemAnimator set to null, setSections swaps content without change animations. With
     * clipToPadding false, rows can scroll through the bottom padding.
     */
    val recordsListView = RecyclerView(activity).apply { id = R.id.rv_records_list; layoutManager = LinearLayoutManager(activity); clipToPadding = false; setPadding(viewFactory.dp(20), 0, viewFactory.dp(20), viewFactory.dp(12)); itemAnimator = null }
    val recordsListAdapter = BookkeepingBillsAdapter(viewFactory, BookkeepingDetailAction(this, 0))
    val emptyStateContainer = viewFactory.createVerticalLayout().apply { gravity = Gravity.CENTER; setPadding(viewFactory.dp(24), viewFactory.dp(16), viewFactory.dp(24), viewFactory.dp(16)) }
    /**
     * Shares the list's weighted slot. After loadBills runs, exactly one of this panel and
     * recordsListView is visible.
     */
    val loadingStateScrollView = NestedScrollView(activity).apply { isFillViewport = true; addView(emptyStateContainer) }
    val emptyStateTitle = viewFactory.textWithDefaults("", 17f).apply { gravity = Gravity.CENTER }
    val emptyStateSubtitle = viewFactory.textWithDefaults("", 13f, viewFactory.textSecondary).apply { gravity = Gravity.CENTER; setPadding(0, viewFactory.dp(10), 0, viewFactory.dp(20)) }
    val addBillButton = viewFactory.createMaterialButton("新增账单", true, BookkeepingBillsActionCallback(this, 6))
    val clearFilterButton = viewFactory.createTextButton(viewFactory.accentColor, "调整筛选", BookkeepingBillsActionCallback(this, 8))
    /**
     * Assigned in init once the summary row exists, because SummaryTotalsLayout is built with this
     * controller.
     */
    val totalsRow: SummaryTotalsLayout

    /**
     * Each field holds the single open instance of its kind. The show methods dismiss the previous
     * one before replacing it, and onDestroy dismisses whichever are still set.
     */
    var selectorPopup: SelectorSheet? = null
    var billEditorController: BookkeepingBillEditor? = null
    var datePickerPopup: AlertPopup? = null
    var actionDialog: CategorySelectDialog? = null
    var snackbar: MessageBar? = null

    /**
     * Incremented by every loadBills call. A finished load applies its result only if its own
     * serial is still the latest one.
     */
    var loadSerial = 0
    var loadJob: Job? = null

    // Set while the search box text is replaced from a filter, so the text watcher ignores it
    var updatingSearchText = false

    /**
     * Builds the view tree top to bottom in screen order: header, search panel, summary card, type
     * chips, divider, filter chips, summary label, then the list and the empty panel. The final
     * refreshFilterUi paints the initial filter without starting a load.
     */
    init {
        activity.lifecycle.addObserver(this)
        val titleRow = viewFactory.createHorizontalLayout()
        if (detailMode) titleRow.addView(viewFactory.createIconButton(R.drawable.ic_baseline_arrow_back_24, "返回", BookkeepingBillsActionCallback(this, 10)).apply { id = R.id.btn_records_detail_back })
        titleRow.addView(viewFactory.textWithDefaults("账单", 24f).apply { id = R.id.tv_records_title }, LinearLayout.LayoutParams(0, -2, 1f))
        // The annual button goes in one of two places by screen size: inside the title row on
        // wider screens, or on its own end-aligned line under the row on compact screens. -1 and
        // -2 in layout params are MATCH_PARENT and WRAP_CONTENT.
        if (!detailMode && !viewFactory.isCompactScreen()) titleRow.addView(yearButton, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = viewFactory.dp(4) })
        titleRow.addView(viewFactory.createIconButton(R.drawable.ic_search_black_24dp, "搜索账单", BookkeepingBillsActionCallback(this, 11)).apply { id = R.id.btn_records_search })
        titleRow.addView(toolsButton)
        headerLayout.addView(titleRow)
        if (!detailMode && viewFactory.isCompactScreen()) headerLayout.addView(yearButton, LinearLayout.LayoutParams(-2, -2).apply { gravity = Gravity.END })
        rootLayout.addView(headerLayout)

        // Hidden at start. applyFilter opens it when the criteria carry a non-empty query.
        searchPanel.visibility = View.GONE
        val searchBox = viewFactory.createHorizontalLayout()
        searchBox.background = viewFactory.roundedBackground(viewFactory.surfaceColor)
        searchBox.setPadding(viewFactory.dp(12), 0, 0, 0)
        // isSaveEnabled false stops the EditText from restoring its own text from saved instance
        // state, so the box holds only what is typed or written by applyFilter.
        searchInput.apply { id = R.id.et_records_search; isSaveEnabled = false; background = null; textSize = 14f; hint = "搜索备注、分类或金额"; contentDescription = hint; setTextColor(viewFactory.textPrimary); setHintTextColor(viewFactory.textSecondary); setSingleLine(); imeOptions = EditorInfo.IME_ACTION_SEARCH; inputType = InputType.TYPE_CLASS_TEXT; minimumHeight = viewFactory.dp(48)
            setOnEditorActionListener(EditorActionDispatcher(2, this@BookkeepingBillsController))
            addTextChangedListener(TextChangeDispatcher(9, this@BookkeepingBillsController))
        }
        searchBox.addView(searchInput, LinearLayout.LayoutParams(0, -2, 1f))
        searchBox.addView(viewFactory.createIconButton(R.drawable.ic_baseline_close_24, "清除搜索", BookkeepingBillsActionCallback(this, 7)).apply { id = R.id.btn_clear_search })
        searchPanel.addView(searchBox, LinearLayout.LayoutParams(0, -2, 1f))
        searchPanel.addView(viewFactory.createTextButton(viewFactory.accentColor, "取消", BookkeepingBillsActionCallback(this, 9)))
        rootLayout.addView(searchPanel, createMarginParams(20, 0, 20, 10))

        val summaryRow = viewFactory.createHorizontalLayout()
        summaryRow.addView(summaryPrimaryText, LinearLayout.LayoutParams(0, -2, 1f)); if (!viewFactory.isCompactScreen()) summaryRow.addView(viewFactory.textWithDefaults("人民币 CNY", 11f, viewFactory.accentColor))
        summaryLayout.addView(summaryRow)
        summaryLayout.addView(viewFactory.createVerticalDivider(6))
        totalsRow = SummaryTotalsLayout(this, activity)
        // Each total becomes a label and value cell. On compact screens it is a full-width
        // horizontal cell whose label takes the spare width. Otherwise it is a vertical cell that
        // splits the row's width equally (weight 1) with the other total.
        listOf("支出" to expenseTotalText, "收入" to incomeTotalText).forEach { (label, value) ->
            val dir = if (viewFactory.isCompactScreen()) viewFactory.createHorizontalLayout() else viewFactory.createVerticalLayout()
            dir.addView(viewFactory.textWithDefaults(label, 12f, viewFactory.textSecondary), LinearLayout.LayoutParams(if (viewFactory.isCompactScreen()) 0 else -1, -2, if (viewFactory.isCompactScreen()) 1f else 0f))
            value.setPadding(0, viewFactory.dp(3), 0, viewFactory.dp(3)); dir.addView(value)
            totalsRow.addView(dir, LinearLayout.LayoutParams(if (viewFactory.isCompactScreen()) -1 else 0, -2, if (viewFactory.isCompactScreen()) 0f else 1f))
        }
        summaryLayout.addView(totalsRow)
        summaryLayout.background = viewFactory.roundedBackground(viewFactory.accentContainerColor, 18); summaryLayout.setPadding(viewFactory.dp(17), viewFactory.dp(12), viewFactory.dp(17), viewFactory.dp(13))
        rootLayout.addView(summaryLayout, createMarginParams(20, 2, 20, 10))

        val typeRow = viewFactory.createHorizontalLayout()
        listOf("全部", "支出", "收入").forEachIndexed { index, label ->
            val chip = viewFactory.createTextButton(viewFactory.accentColor, label, IndexedClickAction(index, 2, this)).apply { if (index == 1) id = R.id.chip_type; textSize = 14f; gravity = Gravity.CENTER_VERTICAL or Gravity.START; setPadding(viewFactory.dp(2), viewFactory.dp(5), viewFactory.dp(2), viewFactory.dp(12)) }
            typeChips.add(chip); typeRow.addView(chip, LinearLayout.LayoutParams(-2, -2).apply { rightMargin = viewFactory.dp(12) })
        }
        rootLayout.addView(typeRow, createMarginParams(20, 0, 20, 0))
        rootLayout.addView(viewFactory.createDivider(), createMarginParams(20, 0, 20, 0).apply { height = viewFactory.dp(1) })

        val filterChipRow = viewFactory.createHorizontalLayout()
        // Each filter chip may take half of the screen width minus 100dp, with that remainder
        // floored at 160dp before halving. A 360dp screen gives 260/2 = 130dp, and a 220dp screen
        // gives 160/2 = 80dp.
        val filterChipMaxWidth = viewFactory.dp((activity.resources.configuration.screenWidthDp - 100).coerceAtLeast(160) / 2)
        timeFilterText.maxWidth = filterChipMaxWidth; categoryFilterText.maxWidth = filterChipMaxWidth; timeFilterText.gravity = Gravity.CENTER_VERTICAL or Gravity.START; categoryFilterText.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        filterChipRow.addView(timeFilterText, LinearLayout.LayoutParams(-2, -2)); filterChipRow.addView(categoryFilterText, LinearLayout.LayoutParams(-2, -2).apply { leftMargin = viewFactory.dp(12) })
        // The empty view with weight 1 pushes the reset and saved-filters controls to the end of
        // the row.
        filterChipRow.addView(View(activity), LinearLayout.LayoutParams(0, 1, 1f)); filterChipRow.addView(resetFilterText); filterChipRow.addView(savedFiltersButton)
        rootLayout.addView(filterChipRow, createMarginParams(20, 0, 16, 0))
        rootLayout.addView(summaryLabel, createMarginParams(24, 0, 20, 4))
        recordsListView.adapter = recordsListAdapter
        // The list and loadingStateScrollView both use height 0 with weight 1 to share the rest of
        // the screen; loadBills sets one of them to GONE.
        rootLayout.addView(recordsListView, LinearLayout.LayoutParams(-1, 0, 1f))
        emptyStateContainer.addView(emptyStateTitle); emptyStateContainer.addView(emptyStateSubtitle); emptyStateContainer.addView(addBillButton); emptyStateContainer.addView(clearFilterButton)
        rootLayout.addView(loadingStateScrollView, LinearLayout.LayoutParams(-1, 0, 1f))
        refreshFilterUi()
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    /**
     * Holds at most one editor, so a call while one is stored does nothing. If the new editor
     * reports isDismissed right after construction, it is neither stored nor shown.
     */
    fun openBillEditor(billId: Long? = null, prefill: Bundle? = null) {
        hideKeyboard()
        if (billEditorController == null) {
            val editor = BookkeepingBillEditor(activity, repository, this, billId, prefill, BookkeepingBillsActionCallback(this, 5))
            val dismissed = editor.isDismissed
            billEditorController = if (!dismissed) editor else null
            if (!dismissed) editor.dialogBuilder.dialog.show()
        }
    }

    /**
     * A filter year of 0 or below means no year. In that case the current year in the filter's
     * time zone is returned, so the annual button's description always gets a concrete year.
     */
    fun getFilterYear(): Int = filter.year.takeIf { it > 0 } ?: Calendar.getInstance(LedgerReports.timeZoneOf(filter.timeZoneId)).get(Calendar.YEAR)

    /**
     * validateCriteria runs before the assignment, so if it throws, neither filter nor the search
     * box changes. setText is skipped when the text already matches. The search panel is opened
     * here but never closed here.
     */
    fun applyFilter(criteria: RecordsFilter) {
        LedgerReports.validateCriteria(criteria)
        filter = criteria
        updatingSearchText = true
        if (searchInput.text.toString() != criteria.query) searchInput.setText(criteria.query)
        if (criteria.query.isNotEmpty()) searchPanel.visibility = View.VISIBLE
        updatingSearchText = false
        loadBills()
    }

    /** Shows the bills of one day (month 1-based), keeping the other criteria. */
    fun jumpToDate(year: Int, month: Int, day: Int) = applyFilter(filter.copy(year = year, month = month, day = day))

    fun createMarginParams(start: Int, top: Int, end: Int, bottom: Int) = LinearLayout.LayoutParams(-1, -2).apply { setMargins(viewFactory.dp(start), viewFactory.dp(top), viewFactory.dp(end), viewFactory.dp(bottom)) }
    /**
     * Uses the root layout's window token, so the keyboard is hidden whichever view holds focus.
     */
    fun hideKeyboard() { (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(rootLayout.windowToken, 0); searchInput.clearFocus() }
    /**
     * Dismisses any open sheet before creating and storing the new one. The caller fills
     * contentLayout and calls show itself, as showTimeFilterPopup does.
     */
    fun showSelectorPopup(title: String): SelectorSheet {
        hideKeyboard()
        selectorPopup?.let { it.dialog.dismiss() }
        return viewFactory.createSelectorSheet(activity, title, null).also { selectorPopup = it }
    }

    /**
     * Only one bar is kept: the previous one is dismissed before the new one is shown and stored.
     */
    fun showSnackbar(value: String) {
        snackbar?.dismiss()
        val bar = MessageBar.make(rootLayout, value, 0)
        bar.show()
        snackbar = bar
    }

    /**
     * Shows the loading panel and dashes for the totals, then loads after delayMillis. The filter
     * is captured in currentFilter, so a later applyFilter cannot change what this run fetches.
     * The previous job is canceled, and the serial check also drops late results: if calls take
     * serials 4 then 5, run 4 returns early even if it finishes.
     */
    fun loadBills(delayMillis: Long = 0L) {
        refreshFilterUi(); loadJob?.cancel(); val serial = ++loadSerial; val currentFilter = filter
        recordsListView.visibility = View.GONE; loadingStateScrollView.visibility = View.VISIBLE; emptyStateTitle.text = "正在加载账单"; emptyStateSubtitle.text = ""
        addBillButton.visibility = View.GONE; clearFilterButton.visibility = View.GONE
        // Default means year 0, no type, no category and an empty query. It picks the summary
        // heading, and later the empty-state texts and which of the two buttons appears.
        val isDefaultFilter = currentFilter.year == 0 && currentFilter.type == null && currentFilter.categoryId == null && currentFilter.query.isEmpty()
        summaryPrimaryText.text = if (isDefaultFilter) "全部账单" else "筛选结果"
        expenseTotalText.text = "—"
        incomeTotalText.text = "—"
        loadJob = activity.lifecycleScope.launch {
            delay(delayMillis)
            val result = LedgerReports.loadSections(repository, currentFilter)
            // A newer request has started meanwhile
            if (serial != loadSerial) return@launch
            val sections = result.rows
            expenseTotalText.text = BookkeepingFormatter.formatWithYuanSign(result.expense); incomeTotalText.text = BookkeepingFormatter.formatWithYuanSign(result.income)
            recordsListAdapter.setSections(sections)
            // When the list is empty, the default filter offers to add a first bill, while any
            // other filter offers to adjust the filter instead.
            val isEmpty = sections.isEmpty()
            recordsListView.visibility = if (isEmpty) View.GONE else View.VISIBLE; loadingStateScrollView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (isEmpty) {
                emptyStateTitle.text = if (isDefaultFilter) "还没有账单" else "没有找到匹配账单"
                emptyStateSubtitle.text = if (isDefaultFilter) "记下第一笔账单，之后即可随时回溯" else "换个关键词，或清除不匹配的筛选"
                addBillButton.visibility = if (isDefaultFilter) View.VISIBLE else View.GONE
                clearFilterButton.visibility = if (isDefaultFilter) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Closes any open sheet and the previous dialog first. onResult receives the id of the
     * dialog's result. With showDelete, onResult(null) is also wired in as onDismissCallback, so
     * callers must treat null as that path.
     */
    fun showActionDialog(
        title: Int,
        name: String?,
        showDelete: Boolean,
        onResult: (String?) -> Unit
    ) {
        hideKeyboard()
        selectorPopup?.let { it.dialog.dismiss() }
        actionDialog?.dismiss()
        val initialName = name ?: ""
        val deleteCallback: (() -> Unit)? = if (showDelete) ({ onResult(null) }) else null
        val saveCallback: (String) -> Unit = { onResult(it) }
        val dialog = CategorySelectDialog(activity, title, initialName, onDismissCallback = deleteCallback) { saveCallback(it.id) }
        dialog.show()
        actionDialog = dialog
    }

    /**
     * calendar uses the filter's time zone, so the month and day labels match the dates the filter
     * works with. The last-month entry is a clone moved back one month, so January yields December
     * of the previous year, while calendar itself stays unchanged for the this-month and today
     * rows.
     */
    fun showTimeFilterPopup() {
        val popup = showSelectorPopup("选择时间")
        val calendar = Calendar.getInstance(LedgerReports.timeZoneOf(filter.timeZoneId)); val layout = popup.contentLayout
        // Only the all-time row can be marked active, and only when year is 0.
        createFilterRow(layout, "全部时间", "查看所有账单", filter.year == 0, onClick = ActionCallbacks(popup, this, 0))
        createFilterRow(layout, "本月", "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月", onClick = BillDatePickAction(calendar, popup, this, 0))
        val lastMonth = calendar.clone() as Calendar
        lastMonth.add(Calendar.MONTH, -1)
        createFilterRow(layout, "上月", "${lastMonth.get(Calendar.YEAR)}年${lastMonth.get(Calendar.MONTH) + 1}月", onClick = BillDatePickAction(lastMonth, popup, this, 1))
        createFilterRow(layout, "今天", "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日", onClick = BillDatePickAction(calendar, popup, this, 2))
        layout.addView(viewFactory.createDivider())
        createFilterRow(layout, "选择月份", "按月查账", onClick = ActionCallbacks(popup, this, 1))
        createFilterRow(layout, "选择日期", "查看某一天", onClick = BillDatePickAction(popup, this, calendar))
        popup.show()
    }

    /**
     * Redraws every filter control from filter without loading anything. loadBills calls it first
     * on each load, and init calls it once.
     */
    fun refreshFilterUi() {
        val filterYear = getFilterYear()
        yearButton.contentDescription = activity.getString(R.string.bkp_entry_annual_accessibility, filterYear)
        typeChips.forEachIndexed { index, chip ->
            // The first chip stands for all types, the others for type index - 1
            val filterType = if (index == 0) null else index - 1; val isChecked = filter.type == filterType; chip.isSelected = isChecked; chip.setTextColor(if (isChecked) viewFactory.accentColor else viewFactory.textSecondary); chip.typeface = Typeface.create(if (isChecked) "sans-serif-medium" else "sans-serif", Typeface.NORMAL)
            chip.background = if (isChecked) {
                // The selected chip gets a ripple plus a 3dp accent bar at bottom-start. The bar
                // is as wide as the measured label, rounded (27.6px + 0.5 truncates to 28px), and
                // inset 2dp to line up with the chip's 2dp start padding.
                LayerDrawable(arrayOf<Drawable>(viewFactory.rippleWithDefaults(), viewFactory.roundedBackground(viewFactory.accentColor, 2))).apply { setLayerGravity(1, Gravity.BOTTOM or Gravity.START); setLayerHeight(1, viewFactory.dp(3)); setLayerWidth(1, (chip.paint.measureText(chip.text.toString()) + 0.5f).toInt()); setLayerInsetLeft(1, viewFactory.dp(2)) }
            } else viewFactory.rippleWithDefaults()
        }
        timeFilterText.text = FilterLabels.timeLabel(activity, filter); categoryFilterText.text = FilterLabels.categoryLabel(activity, filter)
        timeFilterText.setTextColor(if (filter.year != 0) viewFactory.accentColor else viewFactory.textSecondary); categoryFilterText.setTextColor(if (filter.categoryId != null) viewFactory.accentColor else viewFactory.textSecondary)
        timeFilterText.contentDescription = "时间筛选：${timeFilterText.text}"; categoryFilterText.contentDescription = "分类筛选：${categoryFilterText.text}"
        // Index 2 of compoundDrawablesRelative is the end drawable, which is tinted to the text
        // color just set above.
        listOf(timeFilterText, categoryFilterText).forEach { it.compoundDrawablesRelative[2]?.setTint(it.currentTextColor) }
        // Reset and saved filters never show together: reset appears for any non-default filter,
        // and saved filters appear only for the default one.
        val isDefaultFilter = filter.year == 0 && filter.type == null && filter.categoryId == null && filter.query.isEmpty(); resetFilterText.visibility = if (isDefaultFilter) View.GONE else View.VISIBLE; savedFiltersButton.visibility = if (resetFilterText.visibility == View.VISIBLE) View.GONE else View.VISIBLE; filterSyncObserver.notifySelectedFilter()
    }

    /**
     * Adds one tappable row with a title and an optional description line. An active row gets a
     * tinted background and an end check icon, and the member star appears only on rows that are
     * not active. The rowId default of -1 equals View.NO_ID.
     */
    fun createFilterRow(
        parentLayout: LinearLayout,
        label: String,
        description: String,
        isActive: Boolean = false,
        isMemberFeature: Boolean = false,
        rowId: Int = -1,
        onClick: () -> Any?
    ) {
        val context: Context = activity
        val row = viewFactory.createVerticalLayout()
        val activeColor = viewFactory.accentColor
        row.id = rowId
        row.minimumHeight = viewFactory.dp(60)
        row.background = viewFactory.rippleWithDefaults(if (isActive) viewFactory.accentContainerColor else 0)
        row.setPadding(viewFactory.dp(12), viewFactory.dp(13), viewFactory.dp(12), viewFactory.dp(13))
        val titleView = viewFactory.createTextView(15f, if (isActive) activeColor else viewFactory.textPrimary, label, isActive)
        if (isActive) {
            titleView.compoundDrawablePadding = viewFactory.dp(8)
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_white_24dp, 0)
            titleView.compoundDrawablesRelative[2]?.setTint(activeColor)
        } else if (isMemberFeature) {
            titleView.compoundDrawablePadding = viewFactory.dp(6)
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource. Bounds are set by hand because setCompoundDrawablesRelative,
            // unlike the WithIntrinsicBounds variant, uses them as given.
            val memberStarDrawable = context.getDrawable(R.drawable.ic_member_star_shine_24)?.mutate()?.apply {
                setBounds(0, 0, viewFactory.dp(20), viewFactory.dp(20))
                setTint(context.getColor(R.color.vip_yellow))
            }
            titleView.setCompoundDrawablesRelative(null, null, memberStarDrawable, null)
        }
        row.addView(titleView, LinearLayout.LayoutParams(-2, -2))
        if (description.isNotEmpty()) row.addView(viewFactory.textWithDefaults(description, 12f, viewFactory.textSecondary).apply { setPadding(0, viewFactory.dp(4), 0, 0) })
        // Only member rows get a combined description naming the feature. Other rows are read from
        // their text children.
        if (isMemberFeature) row.contentDescription = "$label，${context.getString(R.string.member_feature)}。$description"
        row.isFocusable = true
        row.setOnClickListener(ClickActionHandler(6, onClick))
        parentLayout.addView(row, LinearLayout.LayoutParams(-1, -2))
    }

    /**
     * Stops any pending load and closes every window this controller may hold. The editor is
     * flagged as dismissed and its observer removed before its dialogs are closed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        loadJob?.cancel()
        actionDialog?.dismiss()
        snackbar?.dismiss()
        selectorPopup?.let { it.dialog.dismiss() }
        datePickerPopup?.dismiss()
        billEditorController?.let { editor ->
            editor.isDismissed = true
            editor.viewModel.state.removeObserver(editor.billObserver)
            editor.saveDialog?.dismiss()
            editor.dialogBuilder.dialog.dismiss()
        }
    }
    override fun onPause(owner: LifecycleOwner) = Unit; override fun onResume(owner: LifecycleOwner) = Unit; override fun onStart(owner: LifecycleOwner) = Unit; override fun onStop(owner: LifecycleOwner) = Unit

    companion object {
        /**
         * Rebuilds the whole sheet content for year.element on each call. The year lives in an
         * IntRef shared by both arrow lambdas and every recursive call, so a step changes that one
         * value and then redraws. Going back has no limit, while going forward is disabled once
         * the year reaches calendar's year.
         */
        @JvmStatic
        fun buildMonthPicker(
            year: Ref.IntRef,
            calendar: Calendar,
            popup: SelectorSheet,
            controller: BookkeepingBillsController
        ) {
            val content = popup.contentLayout
            content.removeAllViews()
            val viewFactory = controller.viewFactory
            val navigationRow = viewFactory.createHorizontalLayout()
            navigationRow.addView(viewFactory.createIconButton(R.drawable.ic_baseline_arrow_back_24, "上一年") {
                year.element -= 1
                buildMonthPicker(year, calendar, popup, controller)
            })
            val yearLabel = viewFactory.textWithDefaults("${year.element}年", 18f)
            yearLabel.gravity = Gravity.CENTER
            navigationRow.addView(yearLabel, LinearLayout.LayoutParams(0, -2, 1f))
            val nextButton = viewFactory.createIconButton(R.drawable.ic_baseline_arrow_back_24, "下一年") {
                year.element += 1
                buildMonthPicker(year, calendar, popup, controller)
            }
            nextButton.rotation = 180f
            nextButton.isEnabled = year.element < calendar.get(Calendar.YEAR)
            nextButton.alpha = if (nextButton.isEnabled) 1f else 0.3f
            navigationRow.addView(nextButton)
            content.addView(navigationRow)
            // Four rows of three months each
            for (rowIndex in 0 until 4) {
                val monthRow = viewFactory.createHorizontalLayout()
                for (column in 1 until 4) {
                    // Gives months 1 to 12; for example, rowIndex 2 and column 3 give month 9.
                    val month = rowIndex * 3 + column
                    val monthView = viewFactory.createTextButton(viewFactory.accentColor, "${month}月") {
                        applyYearMonthFilter(popup, controller, year.element, month)
                    }
                    monthView.minimumHeight = viewFactory.dp(56)
                    // In past years every month is enabled. In calendar's own year, only months up
                    // to the current one are: with MONTH 2 (March), months 1 to 3 stay enabled and
                    // months 4 to 12 are dimmed to 0.3.
                    monthView.isEnabled = year.element < calendar.get(Calendar.YEAR) || month <= calendar.get(Calendar.MONTH) + 1
                    monthView.alpha = if (monthView.isEnabled) 1f else 0.3f
                    val currentFilter = controller.filter
                    // The month already set in the filter gets the accent background.
                    if (currentFilter.year == year.element && currentFilter.month == month) {
                        monthView.background = viewFactory.rippleWithDefaults(viewFactory.accentContainerColor)
                    }
                    monthRow.addView(monthView, LinearLayout.LayoutParams(0, -2, 1f))
                }
                content.addView(monthRow)
            }
        }

        @JvmStatic
        fun applyYearMonthFilter(
            popup: SelectorSheet,
            controller: BookkeepingBillsController,
            year: Int,
            month: Int = 0
        ) {
            popup.dialog.dismiss()
            controller.applyFilter(controller.filter.copy(year, month, 0))
        }
    }
}

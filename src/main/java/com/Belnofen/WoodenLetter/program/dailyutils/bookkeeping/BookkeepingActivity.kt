/*
 * Runs a three-page bookkeeping screen: a home page with today's totals and records, a stats page
 * for one month, and a records page hosted by the bills controller. onCreate inflates all three
 * page views once, and selectTab swaps which one is attached to containerPages and refreshes it.
 * Data is read from BookkeepingRepository in coroutines on lifecycleScope, and views are written
 * after each suspend call returns. Tab, stats month, records filter, saved filter id, search panel
 * and open bill editor are saved in onSaveInstanceState. onCreate restores them only when the
 * saved records scope matches repository.accountName.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LambdaDispatcher
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity as MemberCenterActivity
import com.Belnofen.WoodenLetter.app.dialog.DotDrawable
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import app.payment.filterFromBundle
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every lateinit field below is assigned in onCreate. The repository and bills must be assigned
 * before selectTab or refreshCurrentTab can run.
 */
class BookkeepingActivity : BaseActivity() {
    /**
     * Holds TAB_HOME, TAB_STATS or TAB_RECORDS. refreshCurrentTab dispatches on it, and it is
     * saved under STATE_CURRENT_TAB.
     */
    private var currentTab = TAB_HOME
    lateinit var repository: BookkeepingRepository
    /**
     * Holds at most one page view at a time, because selectTab empties it before adding the chosen
     * page.
     */
    private lateinit var containerPages: FrameLayout
    lateinit var viewHome: View
    lateinit var viewStats: View
    private lateinit var viewRecords: View
    /**
     * Owns the records layout, filter, search panel and bill editor. The saved-filters controller
     * is reached through it, so that getter needs bills to be initialized.
     */
    lateinit var bills: BookkeepingBillsController

    private lateinit var tvHeaderDate: TextView
    lateinit var tvTodayExpense: TextView
    lateinit var tvTodayIncome: TextView
    lateinit var tvTodayBalance: TextView
    lateinit var tvMonthExpense: TextView
    private lateinit var tabAll: TextView
    private lateinit var tabExpense: TextView
    private lateinit var tabIncome: TextView
    lateinit var rvHomeRecords: RecyclerView
    lateinit var layoutHomeEmpty: View
    private lateinit var btnHomeAddRecord: MaterialButton
    private lateinit var btnHomeEmptyAdd: MaterialButton

    private lateinit var tvStatsMonthDisplay: TextView
    private lateinit var tvStatsBudgetStatus: TextView
    private lateinit var statsBudgetEntry: View
    lateinit var tvStatsTotalExpense: TextView
    lateinit var tvStatsTotalIncome: TextView
    lateinit var tvStatsNetBalance: TextView
    lateinit var barChartView: BookkeepingBarChartView
    lateinit var statsCategoryCards: LinearLayout

    /**
     * Defaults to the current year and month; prev/next taps, restored state and the date picker's
     * starting point all use these.
     */
    var statsYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so one is added to make the month 1..12; for example, March
     * gives 2 + 1 = 3.
     */
    var statsMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * The latest stats load. updateStatsTab cancels it before starting another, so a slower load
     * for an earlier month cannot overwrite the newer month's views.
     */
    private var statsJob: kotlinx.coroutines.Job? = null
    /**
     * The month whose day stats are currently held in dayStatsCache.
     */
    private var lastStatsKey: Pair<Int, Int>? = null
    /**
     * updateStatsTab clears this whenever the viewed month changes, so its own use leaves only the
     * current month's entry.
     */
    val dayStatsCache = mutableMapOf<Pair<Int, Int>, List<DayStat>>()

    private lateinit var tabHome: View
    private lateinit var tabStats: View
    private lateinit var tabRecords: View

    private lateinit var ivNavHome: ImageView
    private lateinit var tvNavHome: TextView
    private lateinit var ivNavStats: ImageView
    private lateinit var tvNavStats: TextView
    private lateinit var ivNavRecords: ImageView
    private lateinit var tvNavRecords: TextView

    private lateinit var recordsAdapter: MultiModeAdapter
    var pendingDay: Int? = null

    /**
     * The getter re-reads bills on every access, so it throws if bills is still uninitialized.
     */
    private val savedFiltersController: BookkeepingSavedFiltersController
        get() = bills.filterSyncObserver

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must come before any findViewById below, which look up views in this layout.
        setContentView(R.layout.activity_bookkeeping)
        WoodUtils.setSystemBarsLight(window, true)

        // Obtained first because the sync button, budget dialog, bills controller and state
        // restore all use it.
        repository = BookkeepingRepository.get(this)
        containerPages = findViewById(R.id.container_pages)
        tabHome = findViewById(R.id.nav_tab_home)
        tabStats = findViewById(R.id.nav_tab_stats)
        tabRecords = findViewById(R.id.nav_tab_records)

        // Nav Icons
        ivNavHome = findViewById(R.id.iv_nav_home)
        tvNavHome = findViewById(R.id.tv_nav_home)
        ivNavStats = findViewById(R.id.iv_nav_stats)
        tvNavStats = findViewById(R.id.tv_nav_stats)
        ivNavRecords = findViewById(R.id.iv_nav_records)
        tvNavRecords = findViewById(R.id.tv_nav_records)

        // Each nav tab switches pages through selectTab, which also recolors the nav bar.
        tabHome.setOnClickListener { selectTab(TAB_HOME) }
        tabStats.setOnClickListener { selectTab(TAB_STATS) }
        tabRecords.setOnClickListener { selectTab(TAB_RECORDS) }

        val inflater = LayoutInflater.from(this)

        // Home View
        viewHome = inflater.inflate(R.layout.view_bookkeeping_home, containerPages, false)
        viewHome.findViewById<View>(R.id.back)?.setOnClickListener { finish() }
        tvHeaderDate = viewHome.findViewById(R.id.tv_header_date)
        tvHeaderDate.setOnClickListener { showDatePicker() }

        // 同步按钮
        viewHome.findViewById<View>(R.id.btn_bookkeeping_sync).setOnClickListener {
            // When the sync dialog finishes, its callback refreshes whichever page is showing.
            showSyncDialog(this) { refreshCurrentTab() }
        }
        tvTodayExpense = viewHome.findViewById(R.id.tv_today_expense_amount)
        tvTodayIncome = viewHome.findViewById(R.id.tv_today_income_amount)
        tvTodayBalance = viewHome.findViewById(R.id.tv_today_balance_amount)
        tvMonthExpense = viewHome.findViewById(R.id.tv_month_expense_amount)
        tabAll = viewHome.findViewById(R.id.tab_all)
        tabExpense = viewHome.findViewById(R.id.tab_expense)
        tabIncome = viewHome.findViewById(R.id.tab_income)
        rvHomeRecords = viewHome.findViewById(R.id.rv_home_records)
        layoutHomeEmpty = viewHome.findViewById(R.id.layout_home_empty)
        btnHomeAddRecord = viewHome.findViewById(R.id.btn_home_add_record)
        btnHomeEmptyAdd = viewHome.findViewById(R.id.btn_empty_add_record)

        // Both add buttons take the app's theme color as their fill.
        btnHomeAddRecord.backgroundTintList = ColorStateList.valueOf(WoodUtils.getThemeColor(this))
        btnHomeEmptyAdd.backgroundTintList = ColorStateList.valueOf(WoodUtils.getThemeColor(this))

        rvHomeRecords.layoutManager = LinearLayoutManager(this)
        // A tapped record opens in the editor.
        recordsAdapter = MultiModeAdapter(LambdaDispatcher(16, this))
        rvHomeRecords.adapter = recordsAdapter

        viewHome.findViewById<View>(R.id.btn_calendar_pick).setOnClickListener { showDatePicker() }
        // Both the header button and the empty-state button open the add screen preset to expense.
        btnHomeAddRecord.setOnClickListener { openAddRecord(BillRecord.TYPE_EXPENSE) }
        btnHomeEmptyAdd.setOnClickListener { openAddRecord(BillRecord.TYPE_EXPENSE) }

        // Index 0, 1 and 2 map to all, expense and income. This call only restyles the pills.
        tabAll.setOnClickListener { updateTabHighlight(0) }
        tabExpense.setOnClickListener { updateTabHighlight(1) }
        tabIncome.setOnClickListener { updateTabHighlight(2) }

        // Stats View
        viewStats = inflater.inflate(R.layout.view_bookkeeping_stats, containerPages, false)
        // Tapping the budget entry opens the budget dialog for the month being viewed. The
        // dialog's callback reruns updateStatsTab so the budget line and totals reload.
        statsBudgetEntry = viewStats.findViewById(R.id.btn_stats_budget)
        tvStatsBudgetStatus = viewStats.findViewById(R.id.tv_stats_budget_status)
        viewStats.findViewById<TextView>(R.id.tv_stats_budget_title).text = BookkeepingPremiumUi.buildStarTitle(this, getString(R.string.bkp_budget), 16)
        statsBudgetEntry.setOnClickListener {
            BookkeepingBudgetDialog(this, repository, statsYear, statsMonth) { updateStatsTab() }.show()
        }
        tvStatsMonthDisplay = viewStats.findViewById(R.id.tv_stats_month_display)
        tvStatsTotalExpense = viewStats.findViewById(R.id.tv_stats_total_expense)
        tvStatsTotalIncome = viewStats.findViewById(R.id.tv_stats_total_income)
        tvStatsNetBalance = viewStats.findViewById(R.id.tv_stats_net_balance)

        val isNight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        Color.parseColor(if (isNight) "#17231f" else "#ffffff")
        Color.parseColor(if (isNight) "#202f28" else "#f4f7f5")
        Color.parseColor(if (isNight) "#edf4ef" else "#172b23")
        Color.parseColor(if (isNight) "#b0bfb5" else "#66766d")
        Color.parseColor(if (isNight) "#35463c" else "#e9eeea")
        Color.parseColor(if (isNight) "#9ed7b6" else "#246e53")
        Color.parseColor(if (isNight) "#14281c" else "#ffffff")
        Color.parseColor(if (isNight) "#2a4133" else "#e8f2eb")
        Color.parseColor(if (isNight) "#f3a0a0" else "#b9494e")
        Color.parseColor(if (isNight) "#9cdab7" else "#237651")
        // Large font or narrow screen: stack the summary amounts as full-width rows
        if (resources.configuration.fontScale > 1.25f || resources.configuration.screenWidthDp < 350) {
            val summaryAmounts = viewStats.findViewById<LinearLayout>(R.id.stats_summary_amounts)
            summaryAmounts.orientation = LinearLayout.VERTICAL
            summaryAmounts.setPadding(
                BookkeepingPremiumUi.dp(this, 16),
                BookkeepingPremiumUi.dp(this, 8),
                BookkeepingPremiumUi.dp(this, 16),
                BookkeepingPremiumUi.dp(this, 8),
            )
            // Each child is cast to LinearLayout and must have at least two children. The label
            // gets width 0 with weight 1 so it fills the row, and the amount wraps at the end; -1
            // and -2 are MATCH_PARENT and WRAP_CONTENT.
            for (i in 0 until summaryAmounts.childCount) {
                val row = summaryAmounts.getChildAt(i) as LinearLayout
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL
                // Converts 48dp to pixels, rounded to nearest; at density 2.75 this gives 132.5,
                // truncated to 132.
                row.minimumHeight = (48 * resources.displayMetrics.density + 0.5f).toInt()
                row.layoutParams = LinearLayout.LayoutParams(-1, -2)
                row.getChildAt(0).layoutParams = LinearLayout.LayoutParams(0, -2, 1.0f)
                row.getChildAt(1).layoutParams = LinearLayout.LayoutParams(-2, -2)
            }
        }
        barChartView = viewStats.findViewById(R.id.bar_chart_view)
        statsCategoryCards = viewStats.findViewById(R.id.stats_category_cards)
        
        viewStats.findViewById<View>(R.id.btn_prev_month).setOnClickListener { 
            // Stepping back from January wraps to December of the previous year; for example,
            // 2024/1 becomes 2023/12.
            if (statsMonth == 1) { statsMonth = 12; statsYear-- } else { statsMonth-- }
            updateStatsTab()
        }
        viewStats.findViewById<View>(R.id.btn_next_month).setOnClickListener { 
            // Stepping forward from December wraps to January of the next year; for example,
            // 2023/12 becomes 2024/1.
            if (statsMonth == 12) { statsMonth = 1; statsYear++ } else { statsMonth++ }
            updateStatsTab()
        }
        tvStatsMonthDisplay.setOnClickListener { showDatePicker() }

        // Records View
        val detailMode = intent.getBooleanExtra(EXTRA_SHOW_RECORDS, false)
        bills = BookkeepingBillsController(this, repository, detailMode)
        // The records page is a FrameLayout whose only added content is the bills controller's
        // root layout, filling it.
        viewRecords = (inflater.inflate(R.layout.view_bookkeeping_records, containerPages, false) as FrameLayout).apply {
            addView(bills.rootLayout, FrameLayout.LayoutParams(-1, -1))
        }

        // Pads the root by the system bar insets so the pages and bottom nav sit inside the bars.
        // The insets are returned unconsumed.
        findViewById<View>(R.id.root_main_layout)?.let { mainLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                mainLayout.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
        
        findViewById<View>(R.id.root_main_layout).background = DotDrawable(this, R.style.AppDots_Page)

        // An add or edit flow may name the account it belongs to. If that differs from the
        // repository's current account, the screen closes without selecting a tab.
        val syncOwner = intent.getStringExtra("sync_owner")
        if (syncOwner != null && syncOwner != repository.accountName) {
            finish()
        } else if (savedInstanceState != null &&
            savedInstanceState.getString(STATE_RECORDS_SCOPE) != repository.accountName
        ) {
            // Saved state belongs to another records scope; start from the home tab
            selectTab(TAB_HOME)
        } else {
            // Saved instance state wins over a filter passed in the intent.
            val savedFilter = savedInstanceState?.getBundle("records_filter_state")
                ?: intent.getBundleExtra("bookkeeping_records_filter")
            // Missing keys fall back to the current values, which are today's year and month.
            statsYear = savedInstanceState?.getInt(STATE_STATS_YEAR, statsYear) ?: statsYear
            statsMonth = savedInstanceState?.getInt(STATE_STATS_MONTH, statsMonth) ?: statsMonth
            savedFilter?.let {
                // A bundle that filterFromBundle rejects with IllegalArgumentException only
                // produces a toast, and the bills keep their existing filter.
                try {
                    bills.applyFilter(filterFromBundle(it))
                } catch (_: IllegalArgumentException) {
                    Toast.makeText(this, R.string.bk_filter_invalid, Toast.LENGTH_LONG).show()
                }
            }
            // The selected id is set before reload, so the reloaded list can reflect the restored
            // selection.
            savedFiltersController.apply {
                selectedFilterId = savedInstanceState?.getString("saved_filter_id")
                reload()
            }
            if (savedInstanceState?.getBoolean(STATE_BILLS_SEARCH_OPEN) == true) {
                bills.searchPanel.visibility = View.VISIBLE
            }
            // Reopens an editor that was open when state was saved. The presence of bill_id
            // decides between editing that bill and a new one (null), and the whole bundle is
            // passed along with its draft fields.
            savedInstanceState?.getBundle("bill_editor")?.let { state ->
                bills.openBillEditor(
                    if (state.containsKey("bill_id")) state.getLong("bill_id") else null,
                    state,
                )
            }
            // Uses the saved tab when there is state; otherwise the records tab if a filter was
            // supplied, else home. coerceIn clamps stray values, so 5 becomes TAB_RECORDS and -1
            // becomes TAB_HOME.
            selectTab(
                (savedInstanceState?.getInt(STATE_CURRENT_TAB)
                    ?: if (savedFilter != null) TAB_RECORDS else TAB_HOME)
                    .coerceIn(TAB_HOME, TAB_RECORDS)
            )
        }
        // Launched on every path through onCreate. After the repository's sync step returns, the
        // visible page is refreshed so it shows synced data.
        lifecycleScope.launch {
            repository.syncIfNeeded()
            refreshCurrentTab()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recreating the activity rebuilds every page for the new account, or after membership is
        // lost, instead of refreshing stale views.
        when {
            ::repository.isInitialized && !repository.isCurrentAccount() -> recreate()
            ::bills.isInitialized && !savedFiltersController.memberGate.isMember -> recreate()
            else -> {
                refreshCurrentTab()
                // Saved filters are reloaded on every resume, after the page refresh.
                if (::bills.isInitialized) savedFiltersController.reload()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_TAB, currentTab)
        outState.putInt(STATE_STATS_YEAR, statsYear)
        outState.putInt(STATE_STATS_MONTH, statsMonth)
        // Writes the records filter field by field into a bundle that onCreate later passes to
        // filterFromBundle. type is written only when non-null, so a missing key stands for no
        // type filter.
        val filter = bills.filter
        val filterState = Bundle()
        filterState.putInt("year", filter.year)
        filterState.putInt("month", filter.month)
        filterState.putInt("day", filter.day)
        filter.type?.let { filterState.putInt("type", it) }
        filterState.putString("category", filter.categoryId)
        filterState.putString("query", filter.query)
        filterState.putString("timezone", filter.timeZoneId)
        outState.putBundle("records_filter_state", filterState)
        outState.putString("saved_filter_id", savedFiltersController.selectedFilterId)
        // onCreate compares this with the current account before trusting any of the state above.
        outState.putString(STATE_RECORDS_SCOPE, repository.accountName)
        outState.putBoolean(STATE_BILLS_SEARCH_OPEN, bills.searchPanel.visibility == View.VISIBLE)
        // Saved only while an editor is open. The raw text of the amount field is stored next to
        // the view model's draft.
        bills.billEditorController?.let { editor ->
            val editorState = Bundle()
            editor.billId?.let { editorState.putLong("bill_id", it) }
            editorState.putString("bill_model_key", editor.modelKey)
            editor.viewModel.saveDraft(editorState)
            editorState.putString("bill_raw_amount", editor.amountInput.text.toString())
            outState.putBundle("bill_editor", editorState)
        }
    }

    /**
     * currentTab is set first, so refreshCurrentTab and onSaveInstanceState see the new tab even
     * if later steps fail.
     */
    fun selectTab(tab: Int) {
        currentTab = tab
        // Dismisses any keyboard that was open on the page being left.
        if (::bills.isInitialized) bills.hideKeyboard()
        // A view can have only one parent, so the container is emptied before the chosen page is
        // added; adding an attached page again would throw.
        containerPages.removeAllViews()
        // Colors come from the bills controller's view factory, so this needs bills assigned;
        // onCreate only calls selectTab after that.
        val palette = bills.viewFactory
        
        val themeColor = WoodUtils.getThemeColor(this)
        val secondaryColor = getColor(R.color.bk_text_secondary)
        
        val bottomNav = findViewById<View>(R.id.layout_bottom_nav)
        bottomNav.setBackgroundColor(palette.cardBg)
        bottomNav.elevation = 0f

        // 详情模式下隐藏底部导航
        bottomNav.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_RECORDS, false)) View.GONE else View.VISIBLE
        tvNavRecords.text = "账单"
        ivNavRecords.contentDescription = "账单"
        
        val viewsToReset = listOf(Pair(ivNavHome, R.drawable.ic_bk_nav_home), Pair(ivNavStats, R.drawable.ic_bk_nav_stats), Pair(ivNavRecords, R.drawable.ic_bk_nav_records))
        // All nav icons are reset to their default drawables before the selected one is tinted
        // below.
        viewsToReset.forEach { (iv, res) -> iv.setImageResource(res) }

        // Relies on TAB_HOME, TAB_STATS and TAB_RECORDS being 0, 1 and 2, matching this list's
        // order.
        listOf(tabHome, tabStats, tabRecords).forEachIndexed { i, v -> v.isSelected = (i == tab) }

        window.navigationBarColor = palette.cardBg
        
        // The selected tab's icon and label take the theme color; the other two take the secondary
        // text color.
        ivNavHome.setColorFilter(if (tab == TAB_HOME) themeColor else secondaryColor)
        tvNavHome.setTextColor(if (tab == TAB_HOME) themeColor else secondaryColor)
        
        ivNavStats.setColorFilter(if (tab == TAB_STATS) themeColor else secondaryColor)
        tvNavStats.setTextColor(if (tab == TAB_STATS) themeColor else secondaryColor)
        
        ivNavRecords.setColorFilter(if (tab == TAB_RECORDS) themeColor else secondaryColor)
        tvNavRecords.setTextColor(if (tab == TAB_RECORDS) themeColor else secondaryColor)

        // Entering a page always reloads it, so switching tabs shows fresh data.
        when (tab) {
            TAB_HOME -> {
                containerPages.addView(viewHome)
                updateHomeTab()
            }
            TAB_STATS -> {
                containerPages.addView(viewStats)
                updateStatsTab()
            }
            TAB_RECORDS -> {
                containerPages.addView(viewRecords)
                bills.loadBills(0L)
            }
        }
    }

    /**
     * Used after sync, on resume and after onCreate's sync. Values outside the three tabs do
     * nothing.
     */
    fun refreshCurrentTab() = when (currentTab) {
        TAB_HOME -> updateHomeTab()
        TAB_STATS -> updateStatsTab()
        TAB_RECORDS -> bills.loadBills(0L)
        else -> Unit
    }

    /**
     * Passes the account under the same sync_owner key that onCreate checks against
     * repository.accountName, along with the default record type.
     */
    fun openAddRecord(type: Int) = startActivity(
        Intent(this, BookkeepingAddActivity::class.java)
            .putExtra(
                "sync_owner",
                repository.accountName,
            )
            .putExtra("extra_default_type", type),
    )

    /**
     * With Locale.CHINA the header reads like "3月5日 星期三". It is formatted from the clock on each
     * call, not from the picked date.
     */
    fun updateHomeTab() {
        val date = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date(System.currentTimeMillis()))
        tvHeaderDate.text = date
        lifecycleScope.launch { refreshHomeSuspend() }
    }

    /**
     * The summary and the records are read one after the other. The access-denied catch must
     * precede the general one, or it would never be reached.
     */
    private suspend fun refreshHomeSuspend() {
        try {
            val summary = repository.getTodaySummary()
            val records = repository.getTodayRecords()

            // Amounts arrive in cents and are formatted by BookkeepingFormatter.
            tvTodayExpense.text = BookkeepingFormatter.formatAmount(summary.todayExpenseCent)
            tvTodayIncome.text = BookkeepingFormatter.formatAmount(summary.todayIncomeCent)
            tvTodayBalance.text = BookkeepingFormatter.formatAmount(summary.todayNetBalanceCent)
            tvMonthExpense.text = BookkeepingFormatter.formatAmount(summary.monthExpenseCent)

            // The whole list is replaced, so a full notifyDataSetChanged follows.
            recordsAdapter.context = records
            recordsAdapter.notifyDataSetChanged()

            // Exactly one of the empty layout and the list is visible.
            layoutHomeEmpty.isVisible = records.isEmpty()
            rvHomeRecords.isVisible = records.isNotEmpty()
        } catch (_: AccessDeniedException) {
            startActivity(
                Intent(
                    this,
                    MemberCenterActivity::class.java,
                ),
            )
            finish()
        } catch (error: Exception) {
            // Any other failure shows its message, or a fixed fallback when the message is null,
            // and leaves the views as they were.
            Toast.makeText(this, error.message ?: "读取今日账单失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An index outside 0..2 leaves all three pills inactive.
     */
    fun updateTabHighlight(index: Int) {
        tabAll.background = if (index == 0) getDrawable(R.drawable.bg_bk_pill_active) else null
        tabAll.setTextColor(if (index == 0) WoodUtils.getThemeColor(this) else getColor(R.color.bk_text_secondary))
        
        tabExpense.background = if (index == 1) getDrawable(R.drawable.bg_bk_pill_active) else null
        tabExpense.setTextColor(if (index == 1) WoodUtils.getThemeColor(this) else getColor(R.color.bk_text_secondary))
        
        tabIncome.background = if (index == 2) getDrawable(R.drawable.bg_bk_pill_active) else null
        tabIncome.setTextColor(if (index == 2) WoodUtils.getThemeColor(this) else getColor(R.color.bk_text_secondary))
    }

    /**
     * Updates the header and placeholders synchronously, then loads the month in a coroutine.
     */
    fun updateStatsTab() {
        tvStatsMonthDisplay.text = BookkeepingFormatter.formatYearMonth(statsYear, statsMonth)
        // Prev is disabled only at year 1, month 1 or earlier. Next is disabled only from year
        // 9998, month 12 onward.
        viewStats.findViewById<View>(R.id.btn_prev_month).isEnabled = statsYear > 1 || statsMonth > 1
        viewStats.findViewById<View>(R.id.btn_next_month).isEnabled =
            statsYear < 9998 || statsMonth < 12
        // Shows loading text until the summary arrives.
        setBudgetStatus(getString(R.string.bkp_entry_budget_loading), highlighted = false)
        val statsKey = Pair(statsYear, statsMonth)
        // Changing month drops every cached day-stat list, so the cache never mixes months.
        if (lastStatsKey != statsKey) {
            // Cached day stats belong to a single month.
            dayStatsCache.clear()
            lastStatsKey = statsKey
        }
        // Cancels a still-running load before starting the new one.
        statsJob?.cancel()
        // Copied into locals so the coroutine queries the month shown at launch, even if prev/next
        // change statsYear/statsMonth before it finishes.
        val year = statsYear
        val month = statsMonth
        statsCategoryCards.removeAllViews()
        statsCategoryCards.addView(
            BookkeepingPremiumUi.createTextView(
                this,
                "正在加载分类统计…",
                14f,
                16,
            ),
        )
        // Dashes and an empty chart replace the previous month's figures during the load.
        tvStatsTotalExpense.text = "—"
        tvStatsTotalIncome.text = "—"
        tvStatsNetBalance.text = "—"
        barChartView.setDayStats(emptyList())
        statsJob = lifecycleScope.launch {
            try {
                val summary = repository.getMonthlySummary(year, month)
                tvStatsTotalExpense.text = BookkeepingFormatter.formatAmount(summary.totalExpense)
                tvStatsTotalIncome.text = BookkeepingFormatter.formatAmount(summary.totalIncome)
                // The net is income minus expense; for example, 50000 − 32000 = 18000 cents.
                tvStatsNetBalance.text = BookkeepingFormatter.formatAmount(summary.totalIncome - summary.totalExpense)
                val monthBudget = summary.budget
                // With no budget the status reads as unset. Otherwise it shows the used amount, in
                // red when isOverBudget reports the month's total expense over budget.
                if (monthBudget == null) {
                    setBudgetStatus(getString(R.string.bkp_entry_budget_unset), highlighted = false)
                } else {
                    val statusText =
                        "已用 ${BookkeepingFormatter.formatAmount(monthBudget.usedExpense)}"
                    setBudgetStatus(statusText, monthBudget.isOverBudget(summary.totalExpense))
                }

                // The repository is queried only on a cache miss, so reloading the same month
                // reuses the stored list.
                val dayStats = dayStatsCache.getOrPut(Pair(year, month)) { repository.getDayStats(year, month) }
                barChartView.setDayStats(dayStats)
                // Removes the loading text before the category cards are added in the order
                // returned.
                statsCategoryCards.removeAllViews()
                repository.getCategoryStats(year, month).forEach { stat ->
                    statsCategoryCards.addView(BookkeepingPremiumUi.createCategoryCard(this@BookkeepingActivity, stat))
                }
            } catch (error: Exception) {
                // Only access denial gets a toast. Other failures leave the dashes and the loading
                // text in place.
                if (error is AccessDeniedException) {
                    Toast.makeText(
                        this@BookkeepingActivity,
                        R.string.bk_history_stats_locked,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }
    }

    /**
     * highlighted picks the expense red color; otherwise the secondary text color is used. The
     * entry's accessibility text combines the formatted stats month with the same status text.
     */
    fun setBudgetStatus(text: String, highlighted: Boolean) {
        tvStatsBudgetStatus.text = text
        tvStatsBudgetStatus.setTextColor(
            getColor(if (highlighted) R.color.bk_expense_red else R.color.bk_text_secondary),
        )
        statsBudgetEntry.contentDescription =
            getString(
                R.string.bkp_entry_budget_accessibility,
                BookkeepingFormatter.formatYearMonth(
                    statsYear,
                    statsMonth,
                ),
                text,
            )
    }

    fun showDatePicker() {
        // The picker opens at the stats month with today's day of month. A picked date moves the
        // bills list to that day and switches to the records tab.
        val now = Calendar.getInstance(); BookkeepingDatePickerDialog(this, "选择日期跳转记录", statsYear, statsMonth, now.get(Calendar.DAY_OF_MONTH)) { year, month, day -> bills.jumpToDate(year, month, day); selectTab(TAB_RECORDS) }.show()
    }
    
    private companion object {
        /**
         * These three values are indices into the nav list in selectTab and the bounds used by
         * coerceIn in onCreate.
         */
        private const val TAB_HOME = 0
        private const val TAB_STATS = 1
        private const val TAB_RECORDS = 2
        /**
         * Intent extra that puts the screen in detail mode and hides the bottom navigation.
         */
        private const val EXTRA_SHOW_RECORDS = "bookkeeping_records_detail"
        /**
         * Bundle keys read back in onCreate when the activity is restored.
         */
        private const val STATE_CURRENT_TAB = "current_tab"
        private const val STATE_STATS_YEAR = "stats_year"
        private const val STATE_STATS_MONTH = "stats_month"
        private const val STATE_RECORDS_SCOPE = "records_scope"
        private const val STATE_BILLS_SEARCH_OPEN = "bills_search_open"
    }
}

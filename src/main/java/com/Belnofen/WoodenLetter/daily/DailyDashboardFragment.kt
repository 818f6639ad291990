package com.Belnofen.WoodenLetter.daily

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DailyNoteItemBinding
import kotlinx.coroutines.launch
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.routers.ToolRouter
import java.text.DateFormat
import java.util.Date

/**
 * The daily page of the main shell: today's date, the daily tools as shortcut cards and the
 * checklist of the day's tasks and notes. Each entry opens its tool through ToolRouter.
 */
open class DailyDashboardFragment : Fragment() {
    lateinit var scrollView: NestedScrollView
    lateinit var contentLayout: LinearLayout

    val scroll: NestedScrollView
        get() = scrollView
    val content: LinearLayout
        get() = contentLayout

    /** The shell's bottom navigation, above which messages of this page are shown. */
    val bottomNav: View?
        get() = (activity as? MainActivity)?.bottomNavigation

    /** The day shown, "yyyy-MM-dd"; today unless a caller picked another day. */
    var selectedDate: String? = null

    /** Statistics mode keeps its month; this page follows today. */
    open fun isStatistics(): Boolean = false

    /** The items and habits of the dashboard, and the selected day's habit rows. */
    lateinit var vm: DailyViewModel
    val viewModel: DailyViewModel
        get() = vm
    var dateViewModel: DailyHomeViewModel? = null
    val ui: WidgetFactory by lazy { WidgetFactory(requireContext()) }
    val dailyUi: WidgetFactory
        get() = ui
    internal var itemSectionController: DailyStatisticsPage? = null
    var calendarController: DateStripView? = null
    var visibleMonth: String = addMonthsToDate(0, todayDate())
    var filter: String? = null
    var renderedState: DailyHomeDayState? = null
    var failureCount = 0

    /** Check motions of the habit rows, keyed "date:habitId", and the rows and views of the last render. */
    val habitStates = LinkedHashMap<String, DayMotion>()
    val habitRows = ArrayList<HabitCheckView>()
    val itemRows = LinkedHashMap<String, DailyNoteItemBinding>()
    var progressFrame: FrameLayout? = null
    var habitsProgressFrame: FrameLayout? = null
    var progressText: TextView? = null
    private var habitSection: LinearLayout? = null
    private var itemSection: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dpToPx(16)
            setPadding(padding, padding, padding, padding)
        }
        scrollView = NestedScrollView(context).apply {
            isFillViewport = true
            addView(contentLayout, ViewGroup.LayoutParams(-1, -2))
        }
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this)[DailyViewModel::class.java]
        val dates = ViewModelProvider(this)[DailyHomeViewModel::class.java]
        dateViewModel = dates
        if (isStatistics()) itemSectionController = createStatisticsPage()
        render()
        dates.uiState.observe(viewLifecycleOwner) { DailyHomeHandler(this, 5).invoke(it) }
        dates.errorRes.observe(viewLifecycleOwner) { DailyHomeHandler(this, 1).invoke(it) }
        vm.snapshot.observe(viewLifecycleOwner) {
            itemSectionController?.bindSnapshot(it, visibleMonth, filter, selectedDate ?: todayDate())
            renderItems(it)
        }
        vm.messageRes.observe(viewLifecycleOwner) { DailyHomeHandler(this, 9).invoke(it) }
        vm.accessResult.observe(viewLifecycleOwner) { DailyHomeHandler(this, 10).invoke(it) }
        dates.reload()
        vm.refresh("requested")
        viewLifecycleOwner.lifecycleScope.launch { refreshLoop(this@DailyDashboardFragment) }
    }

    override fun onResume() {
        super.onResume()
        // The date line follows a day change while the page was away.
        if (view != null) render()
    }

    /**
     * The statistics page (month grid, summary and the selected day's tasks and notes) fills the
     * content: a tapped day is selected through DailyHomeHandler kind 0, the arrows step the month,
     * and the day's items open or show their menu through DailyActionTask. The habit filter's chip
     * opens its chooser through SwitchInvocable kind 3.
     */
    private fun createStatisticsPage() = DailyStatisticsPage(
        contentLayout, vm.repository, viewLifecycleOwner.lifecycleScope,
        { DailyHomeHandler(this, 0).invoke(it) }, {}, SwitchInvocable(this, 3, null), { _, _, _ -> },
        { showMonth(addMonthsToDate(-1, it)) }, { showMonth(addMonthsToDate(1, it)) }, {}, {},
        DailyStatisticsView(requireContext(), { DailyActionTask(this, it, 1)() }, { DailyActionTask(this, it, 2)() })
    )

    /** Shows [month] on the statistics page, keeping the selected day. */
    fun showMonth(month: String) {
        visibleMonth = month
        DailyHomeHandler(this, 0).invoke(selectedDate ?: todayDate())
    }

    /** Rebuilds the page: the date, the shortcut cards and the checklist entry. */
    fun render() {
        // Statistics mode keeps its page and rebinds it.
        itemSectionController?.let { it.refresh(); return }
        val context = requireContext()
        contentLayout.removeAllViews()
        contentLayout.addView(TextView(context).apply {
            text = getString(R.string.title_today)
            textSize = 22f
        })
        contentLayout.addView(TextView(context).apply {
            text = DateFormat.getDateInstance(DateFormat.FULL).format(Date())
            textSize = 14f
            setPadding(0, 0, 0, dpToPx(12))
        })
        val cards = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        SHORTCUTS.forEach { toolId -> cards.addView(createCard(toolId)) }
        contentLayout.addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(cards)
        }, LinearLayout.LayoutParams(-1, -2))
        val checklist = createCard(R.string.tool_checklist).apply { orientation = LinearLayout.HORIZONTAL }
        contentLayout.addView(checklist, LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(16) })
        if (!::vm.isInitialized) return
        habitSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        itemSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        contentLayout.addView(habitSection)
        contentLayout.addView(itemSection)
        dateViewModel?.uiState?.value?.let { renderHabits(it) }
        vm.snapshot.value?.let { renderItems(it) }
    }

    /** Rebuilds the whole page for a new [snapshot] of the day or the dashboard. */
    fun render(snapshot: Any) {
        render()
    }

    /** The selected day's habits: progress and one check row per habit. */
    fun renderHabits(state: DailyHomeDayState) {
        renderedState = state
        val section = habitSection ?: return
        section.removeAllViews()
        renderRow("habits", section, false, DailyLambda(this, 0, state))
    }

    /** The dashboard's tasks and notes of the visible days. */
    fun renderItems(snapshot: Any) {
        val section = itemSection ?: return
        val items = (snapshot as? DashboardSnapshot)?.items ?: vm.snapshot.value?.items ?: return
        section.removeAllViews()
        renderRow("items", section, false, DailyLambda(this, 1, ArrayList(items)))
    }

    /** Fills [row] by [content]; a failure shows the section's error and retry instead. */
    fun renderRow(key: String, row: LinearLayout, flag: Boolean, content: (Any?) -> Any?) {
        try {
            content(row)
        } catch (e: Exception) {
            row.removeAllViews()
            row.addView(DispatchFunction(this, key, flag, 0).invoke(e) as View)
        }
    }

    /** Shows [item]'s title, body and state in its row binding; a tap opens or completes it. */
    fun bindItem(binding: DailyNoteItemBinding, item: DailyItem) {
        binding.titleText.text = item.title
        binding.summaryText.text = item.body
        binding.checked = item.completed != null
        binding.root.setOnClickListener { DailyActionTask(item, this).invoke() }
        binding.root.setOnLongClickListener { showItemMenu(item); true }
    }

    /** The item's menu: open, or delete after confirmation. */
    fun showItemMenu(item: DailyItem) {
        dialog.AlertDialogBuilder(requireContext(), 0).apply {
            setItems(arrayOf(getString(R.string.dd_open), getString(R.string.dd_delete)), EntryClickListener(item, this@DailyDashboardFragment))
            show()
        }
    }

    /** A long press on a habit row opens its editor for [date]. */
    fun onHabitLongClicked(date: String, day: HabitDay): Boolean =
        EditHabitLongClickListener(this, date, day).onLongClick(scrollView)

    /** A card with the tool's icon and name that opens the tool. */
    fun createCard(toolId: Int): LinearLayout {
        val context = requireContext()
        val tool = ToolRegistry.findTool(toolId)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = dpToPx(12)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = dpToPx(16).toFloat()
                setColor(context.getColor(R.color.windowForeground))
            }
            layoutParams = LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dpToPx(8) }
            if (tool != null) {
                addView(ImageView(context).apply { setImageResource(tool.iconRes) },
                    LinearLayout.LayoutParams(dpToPx(28), dpToPx(28)))
            }
            addView(TextView(context).apply {
                text = tool?.name ?: getString(toolId)
                textSize = 13f
                setPadding(dpToPx(6), dpToPx(6), dpToPx(6), 0)
            }, LinearLayout.LayoutParams(-2, -2))
            contentDescription = tool?.name ?: getString(toolId)
            setOnClickListener { navigateToTab(toolId) }
        }
    }

    /** Opens a tool, by its title string id, through the shell's router. */
    fun navigateToTab(toolId: Int) {
        val host = activity ?: return
        val router = (host as? MainActivity)?.router ?: ToolRouter(host as BaseActivity)
        router.openTool(toolId)
    }

    /** Opens a task or note in its editor. */
    fun openItem(item: DailyItem) {
        startActivity(DailyViewHelper.createEditorIntent(requireContext(), item.kind, item.id))
    }

    /** A short description of the page state for logs. */
    fun describePage(): String = "page=daily date=" + (selectedDate ?: "today")

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object {
        /** The daily tools shown as cards, in this order. */
        val SHORTCUTS = listOf(
            R.string.tool_write_note, R.string.tool_tomato_clock, R.string.tool_x_sleep,
            R.string.tool_minimal_bookkeeping, R.string.tool_bmi_calculator, R.string.tool_make_decision
        )
    }
}

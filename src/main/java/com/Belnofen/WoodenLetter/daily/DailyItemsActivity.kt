/*
 * Shows the day's tasks and notes as a timeline that is grouped by date. The list is either
 * limited to the selected date or shows every date. In widget pick mode, the same screen lets the
 * user choose an existing note, or create a new one, to bind to the widget. Date selection lives
 * in DailyDatesViewModel and item data lives in DailyViewModel. Every change observed from either
 * one calls renderItems, which rebuilds the whole row list and submits it to the adapter. The
 * widget pick state is saved across recreation and reset whenever a new intent arrives.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class DailyItemsActivity : DailyBaseActivity() {
    lateinit var timeline: DailyNotesView
    lateinit var dates: DailyDatesViewModel
    lateinit var vm: DailyViewModel
    /**
     * A value of 0 means normal mode. Any other value is the widget id being picked for, and it
     * switches on pick-only behaviour throughout the screen.
     */
    var widgetPickId = 0
    /**
     * This coroutine binds the chosen note. onNewIntent cancels it so that a new pick starts
     * clean.
     */
    var pickJob: Job? = null
    private var resumeJob: Job? = null
    /**
     * Holds the id of the note being bound. While it is non-null, bindWidgetNote and
     * createNoteForWidget refuse to start again. It is saved in onSaveInstanceState and re-bound
     * in onCreate.
     */
    var pendingWidgetNote: String? = null
    private var autoCreateAttempted = false
    /**
     * Holds the widget id whose note editor is open, or 0 when no editor is open. A non-zero value
     * keeps the timeline busy after recreation.
     */
    private var creatingNoteForWidget = 0
    /**
     * Any result clears the pending widget creation and unlocks the timeline. On RESULT_OK the
     * returned note is bound to the widget.
     */
    private val noteEditorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        creatingNoteForWidget = 0
        timeline.setPickingBusy(false)
        // Only the "id" string extra is used. A missing intent or a missing id leaves the widget
        // unbound.
        if (result.resultCode == android.app.Activity.RESULT_OK) result.data?.getStringExtra("id")?.let(::bindWidgetNote)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetPickId = intent.getIntExtra("daily_items_widget_pick_id", 0)
        creatingNoteForWidget = savedInstanceState?.getInt(
            "creating_note_for_widget",
            0
        ) ?: 0
        // The comparison with true turns a missing bundle into false.
        autoCreateAttempted = savedInstanceState?.getBoolean(StATE_WIDGET_NOTE_AUTO_CREATE_ATTEMPTED) == true
        dates = ViewModelProvider(this)[DailyDatesViewModel::class.java]
        // This runs after dates exists and after widgetPickId is read, because pick mode forces
        // the show-all state too.
        applyShowAllIntent()
        // Restore the last viewport of the date strip; an invalid saved date is ignored
        val savedState = dates.handle
        val viewportDate = savedState.get<String>("viewport_date")
        val initialViewport = if (viewportDate != null) {
            runCatching {
                // This call only validates the saved date. If the date is malformed it throws,
                // runCatching turns the failure into null, and the strip starts with no pending
                // position.
                parseDateToCalendar(viewportDate)
                DailyDateViewport(viewportDate, savedState.get<Int>("viewport_offset") ?: 0)
            }.getOrNull()
        } else {
            null
        }
        val dateStrip = DateStripView(
            context = this,
            onExpandChanged = dates::setDate,
            onToggleClicked = { dates.state.value!!.let { dates.updateState(it.copy(expanded = !it.expanded)) } },
            onDateSelected = { dates.refreshToday(); dates.setDate(getTodayDate()) },
            onPositionChanged = dates::rememberViewport,
            pendingPosition = initialViewport,
            accentProvider = null
        )
        timeline = DailyNotesView(
            activity = this,
            dateStrip = dateStrip,
            onCreateTask = { createItem("task") },
            onCreateNote = { createItem("note") },
            showAllRequested = dates::showAll,
            onTaskChanged = { taskId, done ->
                vm.setTaskDone(taskId, done, "items_task_changed")
            },
            onItemActivated = ::activateItem
        )
        // A height of 0 with a weight of 1 lets the timeline take the space that rootLayout leaves
        // over.
        rootLayout.addView(
            timeline,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )
        // This must follow the creation of timeline, because it sets timeline.widgetPick.
        applyWidgetPickMode()
        // Restores the busy state when an editor was open for a widget before recreation.
        timeline.setPickingBusy(creatingNoteForWidget != 0)
        window.statusBarColor = uiHelper.context.getColor(R.color.windowForeground)
        window.navigationBarColor = uiHelper.context.getColor(R.color.windowForeground)
        rootLayout.setBackgroundColor(uiHelper.context.getColor(R.color.windowForeground))
        // vm is assigned before the observers are added, because renderItems reads vm.snapshot and
        // an observer can fire as soon as it is added.
        vm = ViewModelProvider(this)[DailyViewModel::class.java]
        dates.state.observe(this) {
            dateStrip.bindSelection(it)
            renderItems()
        }
        dates.filtered.observe(this) { renderItems() }
        vm.snapshot.observe(this) { renderItems() }
        vm.messageRes.observe(this) { renderItems() }
        vm.loadingState.observe(this) { renderItems() }
        if (savedInstanceState != null) {
            // A new instance starts with pendingWidgetNote set to null, so this call restarts a
            // bind that was interrupted by recreation.
            savedInstanceState.getString("binding_widget_note")?.let(::bindWidgetNote)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pickJob?.cancel()
        pickJob = null
        pendingWidgetNote = null
        creatingNoteForWidget = 0
        autoCreateAttempted = false
        // widgetPickId is set before applyShowAllIntent, because that method forces show-all when
        // the id is non-zero.
        widgetPickId = intent.getIntExtra("daily_items_widget_pick_id", 0)
        applyShowAllIntent()
        applyWidgetPickMode()
        timeline.setPickingBusy(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(
            "creating_note_for_widget",
            creatingNoteForWidget
        )
        outState.putBoolean(StATE_WIDGET_NOTE_AUTO_CREATE_ATTEMPTED, autoCreateAttempted)
        // The note id is saved only while a bind is in progress.
        pendingWidgetNote?.let { outState.putString("binding_widget_note", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        Analytics2.log("page_resume", lifecycleDebugTag())
        dates.refreshToday()
        if (::vm.isInitialized) {
            vm.refresh("items_resume")
        }
        resumeJob?.cancel()
        // Any earlier refresh is cancelled first so that only one runs at a time. onPause cancels
        // it as well.
        resumeJob = lifecycleScope.launch {
            refreshDates(this@DailyItemsActivity)
        }
    }

    override fun onPause() {
        resumeJob?.cancel()
        resumeJob = null
        super.onPause()
    }

    private fun createItem(type: String) {
        // In pick mode, creating a task does nothing, and creating a note goes through the widget
        // flow.
        if (widgetPickId != 0) {
            if (type == "note") {
                createNoteForWidget()
            }
            return
        }
        startActivity(
            DailyViewHelper.createEditorIntent(
                this,
                type,
                date = dates.state.value?.date ?: getTodayDate()
            )
        )
        val entryPoint = when (type) {
            "task" -> "add_task"
            "note" -> "add_note"
            else -> "write_recent"
        }
        Analytics2.log(
            event = "note_editor_open",
            message = entryPoint,
            argument = "mode=create,source=DailyItemsActivity"
        )
    }

    // Opens the note editor so that the new note can be bound to the widget being picked for
    private fun createNoteForWidget() {
        // Only one editor may be open at a time, and none while a bind is running.
        if (widgetPickId != 0 && creatingNoteForWidget == 0 && pendingWidgetNote == null) {
            autoCreateAttempted = true
            // If requireMember returns false, no editor opens, but autoCreateAttempted stays true.
            if (WidgetUpdater.requireMember(this)) {
                creatingNoteForWidget = widgetPickId
                timeline.setPickingBusy(true)
                val editorIntent = DailyViewHelper.createEditorIntent(
                    this,
                    "note"
                ).putExtra("daily_editor_return_note_result", true)
                noteEditorLauncher.launch(editorIntent)
            }
        }
    }

    private fun activateItem(
        item: DailyItem
    ) {
        if (widgetPickId != 0) {
            // Only notes can be bound, so any other kind shows a warning instead.
            if (item.kind != "note") {
                Dialogs.showWarning(this, getString(R.string.note_widget_pick_select_hint), R.string.okay)
                return
            }
            bindWidgetNote(item.id)
            return
        }
        startActivity(
            DailyViewHelper.createEditorIntent(
                this,
                item.kind,
                id = item.id
            )
        )
        Analytics2.log(
            event = "note_editor_open",
            message = "items",
            argument = "mode=edit,source=DailyItemsActivity"
        )
    }

    private fun applyWidgetPickMode() {
        val widgetPickMode = intent.getBooleanExtra(
            "daily_items_widget_pick",
            false
        )
        timeline.widgetPick = widgetPickMode
        title = getString(
            if (widgetPickMode) R.string.note_widget_pick_title else R.string.dd_tasks
        )
    }

    private fun applyShowAllIntent() {
        if (intent.getBooleanExtra("daily_items_show_all", false) || widgetPickId != 0) {
            dates.filtered.value = false
            // Removing the extra means the same intent does not reset the filter again. Pick mode
            // still resets it on every call.
            intent.removeExtra("daily_items_show_all")
        }
    }

    fun bindWidgetNote(id: String) {
        // A bind runs only when none is pending, pick mode is on, and requireMember passes.
        if (pendingWidgetNote != null || widgetPickId == 0 || !WidgetUpdater.requireMember(this)) return
        // The id is captured when the coroutine launches, not read later from widgetPickId.
        val appWidgetId = widgetPickId
        pendingWidgetNote = id
        timeline.setPickingBusy(true)
        pickJob = lifecycleScope.launch {
            bindNoteWidget(appWidgetId, id)
        }
    }

    fun renderItems() {
        val selection = dates.state.value!!
        val currentSnapshot = vm.snapshot.value
        val baseItems = currentSnapshot?.items ?: emptyList()
        // In pick mode, only notes are listed.
        val items = if (widgetPickId != 0) {
            baseItems.filter { it.kind == "note" }
        } else {
            baseItems
        }
        // Nothing is rendered until the first snapshot arrives.
        if (currentSnapshot == null) return
        val today = selection.today
        val targetDate =
            if (dates.filtered.value == true) selection.date else null
        // Compared before it is assigned, so that the list can scroll to the top once a new date's
        // rows are shown.
        val dateChanged = timeline.selectedDate != targetDate
        timeline.selectedDate = targetDate
        val filteredItems = if (targetDate == null) {
            items
        } else {
            DailyDates.parseDate(targetDate)
            items.filter {
                it.deleted == null &&
                    getItemDateString(it) == targetDate
            }
        }.filter { it.deleted == null }.sortedWith(SortComparator(5))
        timeline.showAllText.isVisible = targetDate != null
        val rows = mutableListOf<ListItem>()
        val timeFormat = DateFormat.getTimeFormat(timeline.context)
        var currentDate: String? = null
        filteredItems.forEachIndexed { index, item ->
            val dateText = getItemDateString(item)
            // For example, items dated A, A, B produce the rows Day(A), Entry, Entry, Day(B),
            // Entry.
            if (currentDate != dateText) {
                rows += Day(dateText, today)
                currentDate = dateText
            }
            val timeText = if (item.kind == "task") {
                item.taskTime?.let { minutes ->
                    val locale = timeline.viewFactory.locale
                    // require throws for minutes outside 0 to 1439. For example, 545 minutes gives
                    // "9:05".
                    require(minutes in 0 until 1440)
                    String.format(locale, "%d:%02d", minutes / 60, minutes % 60)
                }.orEmpty()
            } else {
                // A note shows its creation time, formatted with the device's time format.
                timeFormat.format(Date(item.created))
            }
            val nextItem = filteredItems.getOrNull(index + 1)
            rows += Entry(
                item = item,
                time = timeText,
                today = today,
                hasNext = nextItem != null &&
                    getItemDateString(nextItem) == dateText
            )
        }
        // The footer is added only when at least one row exists.
        val footer = rows.isNotEmpty()
        if (footer) {
            rows += FooterItem.FOOTER
        }
        // This checks items before the date filter, so the create hint appears only when pick mode
        // has no notes at all.
        val widgetPickEmpty = timeline.widgetPick && items.isEmpty()
        timeline.loadingText.setText(
            when {
                widgetPickEmpty -> R.string.note_widget_create_empty_hint
                targetDate == null -> R.string.dd_timeline_empty
                else -> R.string.dd_items_empty_day
            }
        )
        timeline.emptyText.isVisible = widgetPickEmpty
        timeline.emptyLayout.isVisible = filteredItems.isEmpty()
        val adapter = timeline.adapter
        // associateBy keeps the last row for any type that repeats.
        adapter.overrides = rows.associateBy { it.type }
        // Rebind visible rows right away so they show the new content before the diff completes
        for (holder in adapter.boundHolders) {
            val row = adapter.overrides[holder.title]
            if (row != null) {
                holder.title = row.type
                holder.bind(row)
            }
        }
        // The scroll waits for the callback so that position 0 refers to the new list.
        adapter.submitList(rows) {
            if (dateChanged) {
                timeline.list.scrollToPosition(0)
            }
        }
    }

    private fun lifecycleDebugTag(): String {
        return "items:${Analytics2.identityHex(this)} lifecycle=${lifecycle.currentState}"
    }

    companion object {
        private const val StATE_WIDGET_NOTE_AUTO_CREATE_ATTEMPTED = "widget_note_auto_create_attempted"
        const val INITIAL_PICK_ID = 0
    }
}

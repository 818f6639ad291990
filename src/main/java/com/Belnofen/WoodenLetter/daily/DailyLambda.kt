/*
 * Runs the bodies of many unrelated one-argument callbacks from one class. Each instance carries
 * two captured values and an index, and invoke casts the captures and the argument to the types
 * that index's branch expects. The branches render the daily dashboard's habit and item sections
 * and serve the habit editor and habit list screens. Others serve weight-chart labels, bookkeeping
 * categories, colour and palette lookups, the print magnifier, a photo upload request, audio
 * playback, finance tabs and storage results, and PDF page ranges and state. Branch 1 builds a new
 * instance with index 2 for each item row, so one callback creates others. If an index is paired
 * with captures of the wrong types, the first cast throws ClassCastException; any index without
 * its own branch falls to the PDF callback-update branch.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DailyNoteItemBinding
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiWeightTrendView
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightRecord
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialCalculatorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBudgetActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.PremiumState
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintToolsFragment
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintViewModel
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.textutils.tts.speakBytes
import com.Belnofen.WoodenLetter.services.sync.ResultCodes
import com.google.android.material.button.MaterialButton
import app.finance.FinanceDialogAction
import app.finance.FinancialSavedPlan as FinanceEntry
import app.finance.FinanceTool
import app.finance.FinanceViewModel
import indicator.IndexCallback
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.Request
import app.log.AppUtils
import app.pdf.PdfSource
import app.pdf.PdfState
import app.pdf.PdfToolActivity
import app.pdf.PdfViewModel
import app.pdf.layout.PrintListItem
import app.util.CommonUtils2

// Shared body for several one-argument callbacks; switchIndex picks which one runs.
class DailyLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val switchIndex: Int,
    @JvmField val secondCapture: Any?,
) : blocks.ActionHandler {
    /**
     * Returns whatever the chosen branch yields: Unit for the rendering and side-effect branches,
     * a Boolean for 4, a String for 11 and 26, a colour Int or null for 14, and a palette index
     * for 19.
     */
    override fun invoke(input: Any?): Any? {
        // Only the indices listed below have branches; every other value, listed or not, reaches
        // the final else.
        return when (this.switchIndex) {
            0 -> {
                // Builds the habit section of the dashboard into the LinearLayout passed as input,
                // using the day state captured when the callback was made.
                val fragment = firstCapture as DailyDashboardFragment
                val renderInput = secondCapture as DailyHomeDayState
                val containerParam = input as LinearLayout
                // With no snapshot yet there are no rows, so the section shows the no-plan label
                // and neither the progress frame nor the habit flow.
                val renderedRows = renderInput.snapshot?.rows.orEmpty()
                // The snapshot's own date wins over the current selection, so rows and their
                // callbacks stay tied to the day they were loaded for.
                val renderedDate = renderInput.snapshot?.date ?: renderInput.selection.date
                // Keys take the form date:habitId, so a habit with id 7 on day d becomes "d:7";
                // they match the keys kept in habitStates.
                val renderedChecks = renderedRows.map { day ->
                    day.date + ":" + day.habit.id
                }
                // Drops stored states for habits no longer shown, so the map cannot grow with
                // habits from other days or removed habits.
                fragment.habitStates.keys.retainAll(renderedChecks.toSet())
                // Row and progress references are reset before rebuilding, so nothing points at
                // views from an earlier render; progressFrame stays null when there are no habits.
                fragment.habitRows.clear()
                fragment.progressFrame = null
                fragment.progressText = null
                var habitCompleted = 0
                var habitTotal = 0
                val ui = fragment.ui
                val entryContainer = ui.addSection(containerParam)
                // The section header row takes one click handler for the whole row and a second
                // one for its title child below.
                ui.addItemRow(
                    entryContainer,
                    R.string.dd_habits,
                    R.drawable.dd_ic_sun,
                    onClick = DailyActionFunction(fragment, 2)
                ).apply {
                    (getChildAt(1) as TextView).setText(R.string.dd_daily_habits)
                    // The child at index 1 is the header's text view; it gets its own ripple and
                    // handler, separate from the row's onClick.
                    ui.setRippleClick(getChildAt(1), DailyActionFunction(fragment, 3))
                }
                // Counts done rows; for 5 rows with 3 done, the label below reads from dd_progress
                // with 3 and 5.
                renderedRows.count { day ->
                    day.done
                }.let { completedCount ->
                    habitCompleted = completedCount
                }
                renderedRows.size.let { total ->
                    habitTotal = total
                }
                (if (habitTotal == 0) {
                    // A zero total shows the no-plan text instead of a progress count, which would
                    // otherwise read as 0 of 0.
                    fragment.getString(R.string.dd_no_plan)
                } else {
                    fragment.getString(R.string.dd_progress, habitCompleted, habitTotal)
                }).let { progressLabel ->
                    val progressLabelView = ui.createTextViewWithColor(
                        progressLabel,
                        14.0f
                    ).apply {
                        // The colour comes from ensureReadableContrast rather than a fixed
                        // resource.
                        setTextColor(ui.ensureReadableContrast())
                    }
                    // Kept on the fragment so the label can be reached later without rebuilding
                    // the section.
                    fragment.progressText = progressLabelView
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the label is inset 16dp on each
                    // side to line up with the bar below.
                    entryContainer.addView(
                        progressLabelView,
                        LinearLayout.LayoutParams(-1, -2)
                            .apply {
                                setMargins(
                                    ui.dpToPx(16),
                                    ui.dpToPx(0),
                                    ui.dpToPx(16),
                                    ui.dpToPx(0)
                                )
                            }
                    )
                    // The bar and the habit chips are added only when at least one habit exists
                    // for the day.
                    if (habitTotal > 0) {
                        // The empty 6dp-high frame is stored under two fragment fields, so both
                        // point at the same view.
                        FrameLayout(fragment.requireContext()).let { progressFrame ->
                            fragment.habitsProgressFrame = progressFrame
                            fragment.progressFrame = progressFrame
                            entryContainer.addView(
                                progressFrame,
                                LinearLayout.LayoutParams(-1, ui.dpToPx(6))
                                    .apply {
                                        setMargins(
                                            ui.dpToPx(16),
                                            ui.dpToPx(10),
                                            ui.dpToPx(16),
                                            ui.dpToPx(0)
                                        )
                                    }
                            )
                        }
                        // The habits go into one FlowLayout, each in its own vertical
                        // SkinLinearLayout, in the order of renderedRows.
                        FlowLayout(fragment.requireContext()).let { habitFlow ->
                            val iterator = renderedRows.iterator()
                            while (iterator.hasNext()) {
                                val habitInput = iterator.next()
                                val row = SkinLinearLayout(fragment.requireContext()).apply {
                                    orientation = LinearLayout.VERTICAL
                                }
                                // Each row gets a DailyUiCallback that captures the habit, the
                                // fragment, the day state and the rendered date, so it acts on the
                                // day that was drawn.
                                fragment.renderRow(
                                    "habit:off",
                                    row,
                                    true,
                                    DailyUiCallback(habitInput, fragment, renderInput, renderedDate, 0)
                                )
                                habitFlow.addView(row)
                            }
                            // All margins of the flow are zero, so its chips span the section's
                            // full width.
                            entryContainer.addView(
                                habitFlow,
                                LinearLayout.LayoutParams(-1, -2)
                                    .apply {
                                        setMargins(
                                            ui.dpToPx(0),
                                            ui.dpToPx(0),
                                            ui.dpToPx(0),
                                            0
                                        )
                                    }
                            )
                        }
                    }
                    Unit
                }
            }

            1 -> {
                // Builds the tasks and notes section; task items are grouped on one card and other
                // kinds sit directly in the section.
                val fragment = firstCapture as DailyDashboardFragment
                val itemInput = secondCapture as ArrayList<DailyItem>
                val containerParam = input as LinearLayout
                // Cleared first so itemRows holds only bindings created by this render through
                // branch 2.
                fragment.itemRows.clear()
                val ui = fragment.ui
                fun renderSection(container: LinearLayout) {
                    ui.addItemRow(
                        container,
                        R.string.dd_tasks,
                        R.drawable.ic_note_home,
                        onClick = DailyActionFunction(fragment, 6)
                    ).apply {
                        // Padding is zeroed on this header, unlike the habit header in branch 0.
                        setPadding(0, 0, 0, 0)
                        (getChildAt(1) as TextView).apply {
                            // Puts a chevron at the end of the title; mutate gives this view its
                            // own drawable state, so the change does not spread to other users of
                            // the resource.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                fragment.requireContext().getDrawable(R.drawable.ic_chevron_right_gray_24dp)
                                    ?.mutate()
                                    ?.let {
                                        // InsetDrawable's intrinsic width is the inner width plus
                                        // both insets, so -8dp and -7dp shrink its footprint by
                                        // 15dp and pull the chevron toward the text.
                                        InsetDrawable(
                                            it,
                                            -ui.dpToPx(8),
                                            0,
                                            -ui.dpToPx(7),
                                            0
                                        )
                                    },
                                null
                            )
                            compoundDrawablePadding = ui.dpToPx(3)
                        }
                        ui.setRippleClick(getChildAt(1), DailyActionFunction(fragment, 7))
                    }
                    // An empty list shows only the empty-day text; no task card is created because
                    // tasks is then empty too.
                    if (itemInput.isEmpty()) {
                        ui.createTextView(R.string.dd_items_empty_day, 14.0f)
                            .apply {
                                setTextColor(ui.context.getColor(R.color.dd_secondary))
                                setPadding(0, ui.dpToPx(12), 0, ui.dpToPx(16))
                            }.let {
                                container.addView(it)
                            }
                    }
                    // Only kind "task" counts as a task; every other kind is placed straight in
                    // the section.
                    val tasks = itemInput.filter { item ->
                        item.kind == "task"
                    }
                    var taskContainer: LinearLayout? = null
                    (if (tasks.isEmpty()) {
                        null
                    } else {
                        // The card is created only when there is at least one task; it clips its
                        // children to its outline.
                        ui.createColumn().apply {
                            id = R.id.dd_home_task_list
                            setBackgroundResource(R.drawable.dd_home_task_card)
                            clipToOutline = true
                        }
                    }).let {
                        // taskContainer is set here, before the loop, so the non-null assertion
                        // below always holds for task rows.
                        taskContainer = it
                        it?.let {
                            container.addView(
                                it,
                                LinearLayout.LayoutParams(-1, -2)
                            )
                        }
                    }
                    // isFirstItem turns false after the first non-task row of any kind, so the gap
                    // goes to a note only when it is the first non-task item.
                    var isFirstItem = true
                    var taskIndex = 0
                    val iterator = itemInput.iterator()
                    while (iterator.hasNext()) {
                        val itemInput = iterator.next()
                        val row = SkinLinearLayout(fragment.requireContext()).apply {
                            orientation = LinearLayout.VERTICAL
                        }
                        LinearLayout.LayoutParams(-1, -2).let { params ->
                            // A note right after the task card gets a gap above it
                            if (itemInput.kind == "note" && isFirstItem && taskContainer != null) {
                                // The gap is applied only when a task card exists above it.
                                params.topMargin =
                                    row.resources.getDimensionPixelSize(R.dimen.dd_home_task_note_gap)
                            }
                            row.layoutParams = params
                            // Every task but the last gets a divider; with 3 tasks,
                            // tasks.lastIndex is 2, so taskIndex 0 and 1 get one and 2 does not.
                            if (itemInput.kind == "task" && taskIndex < tasks.lastIndex) {
                                row.foreground = TaskDividerDrawable(fragment.requireContext())
                            }
                            if (itemInput.kind == "task") {
                                // taskIndex advances only for tasks, so it counts positions inside
                                // the card and ignores notes mixed between them.
                                taskContainer!!.addView(row)
                                taskIndex++
                            } else {
                                container.addView(row)
                                isFirstItem = false
                            }
                            // Row content is filled by branch 2 of this class, with the item
                            // captured.
                            fragment.renderRow(
                                "item:off",
                                row,
                                false,
                                DailyLambda(fragment, 2, itemInput)
                            )
                        }
                    }
                }
                // The section is created from the input layout and filled in a single pass.
                renderSection(ui.addSection(containerParam))
                Unit
            }

            2 -> {
                // Inflates one item's content into the row given as input and registers its
                // binding.
                val fragment = firstCapture as DailyDashboardFragment
                val rendered = secondCapture as DailyItem
                val container = input as LinearLayout
                // Inflated with attachToRoot false, so the root is added by the explicit addView
                // below, after the binding is stored and bound.
                DataBindingUtil.inflate<DailyNoteItemBinding>(
                    fragment.layoutInflater,
                    R.layout.view_daily_item_content,
                    container,
                    false
                ).apply {
                    // Task rows use the compact layout and take focus; other kinds keep the
                    // defaults.
                    if (rendered.kind == "task") {
                        compact = true
                        root.isFocusable = true
                    }
                }.let { binding ->
                    fragment.itemRows[rendered.id] = binding
                    // Keyed by item id, so a later item with the same id replaces the earlier
                    // binding in itemRows.
                    fragment.bindItem(binding, rendered)
                    container.addView(binding.root)
                }
                Unit
            }

            3 -> {
                // Starts archiving a habit from the edit dialog, with the archived flag as input.
                val editor = firstCapture as DailyHabitEditDialog
                val request = secondCapture as DailyHabitArchiveRequest
                val archived = input as Boolean
                // state.value must be non-null here; the non-null assertion throws otherwise.
                editor.viewModel.let { model ->
                    model.state.value!!.let { state ->
                        if (!state.busy && !state.saved && state.archiveRequest === request) {
                            // busy is saved before the coroutine starts, so a second tap arriving
                            // before it finishes fails the guard.
                            model.saveState(state.copy(busy = true, error = null))
                            model.viewModelScope.launch {
                                archiveHabitAction(model, state, request, archived)
                            }
                        }
                    }
                }
                Unit
            }

            4 -> {
                // Moves the selected pack by offset (for example -1 or +1) and returns whether the
                // selection changed.
                val editor = firstCapture as DailyHabitEditDialog
                val binding = secondCapture as DialogDailyCreateHabitBinding
                val offset = input as Int
                editor.viewModel.let { model ->
                    model.state.value.let { state ->
                        val packs = DailyHabitEditDialog.createPackOptions(binding)
                        // With packs A, B, C and the state on B, offset +1 gives C; from C it
                        // gives getOrNull(3), which is null, so the result is false.
                        val currentIndex =
                            packs.indexOfFirst { it.first == state?.pack }
                        // When the current pack is not in the list, currentIndex is -1 and no move
                        // happens.
                        val nextPack =
                            if (currentIndex >= 0) packs.getOrNull(currentIndex + offset) else null
                        // The result is true only if the state reports the new pack after
                        // selectPack and it differs from the old one, so offset 0 returns false.
                        if (state != null && nextPack != null) {
                            model.selectPack(nextPack.first as String)
                            model.state.value.let { selectedState ->
                                selectedState?.pack == nextPack.first && state.pack != nextPack.first
                            }
                        } else {
                            false
                        }
                    }
                }
            }

            5 -> {
                // Shows only active habits in the list and toggles the empty view.
                val activity = firstCapture as DailyHabitsActivity
                val empty = secondCapture as TextView
                (input as DailyViewModel.HabitsState).let { state ->
                    val activeHabits =
                        state.habits.filterTo(ArrayList()) { it.active }
                    // filterTo builds a new ArrayList, so the adapter gets a list separate from
                    // state.habits.
                    activity.habitsAdapter.submitList(activeHabits)
                    empty.visibility =
                        if (activeHabits.isEmpty()) View.VISIBLE else View.GONE
                }
                Unit
            }

            6 -> {
                // Passes the archive request and flag to the view model as a DailyActionLambda
                // mutation.
                val activity = firstCapture as DailyHabitsActivity
                val request = secondCapture as DailyHabitArchiveRequest
                val archived = input as Boolean
                activity.vm.runMutationAtNow(
                    DailyActionLambda(activity, request, archived, 0)
                )
                Unit
            }

            7 -> {
                // The strip is updated before the items are re-rendered for the new selection.
                val strip = firstCapture as DateStripView
                val activity = secondCapture as DailyItemsActivity
                val selection = input as DailyDateSelection
                strip.bindSelection(selection)
                activity.renderItems()
                Unit
            }

            8 -> {
                // Turns every colour button and every other listed view on or off together, from
                // one Boolean.
                val colorButtons = firstCapture as LinkedHashMap<Int, TextView>
                val nonColorViews = secondCapture as ArrayList<View>
                val enabled = input as Boolean
                colorButtons.values.forEach { it.isEnabled = enabled }
                nonColorViews.forEach { it.isEnabled = enabled }
                Unit
            }

            11 -> {
                // Builds the text for a weight chart point: date and time, then a value.
                val context = firstCapture as Context
                val view = secondCapture as BmiWeightTrendView
                input as WeightRecord
                // getDateTimeInstance uses the default locale's format; measuredAt is treated as
                // epoch milliseconds by Date.
                DateFormat.getDateTimeInstance().format(Date(input.measuredAt))
                    .let { dateTime ->
                        val value = if (view.useBmi) input.calculateBmi() else input.weightKg
                        context.getString(
                            R.string.weight_chart_point,
                            dateTime,
                            view.fmt.format(value)
                        )
                    }
            }

            12 -> {
                // Stores the chosen category's id, then reads that stored id back to set the
                // button text.
                val activity = firstCapture as BookkeepingBudgetActivity
                val view = secondCapture as MaterialButton
                (input as BookkeepingCategory).let { category ->
                    activity.category = category.id
                    view.setText(activity.getCategoryName(activity.category))
                    Unit
                }
            }

            14 -> {
                // A colour resource looked up by name for the decision wheel; null when none.
                val id = (firstCapture as DecisionFragment).resources.getIdentifier(input as String, "color", (secondCapture as Context).packageName)
                if (id == 0) null else (secondCapture as Context).getColor(id)
            }

            17 -> {
                // Shows or hides the print magnifier image for the bitmap given as input.
                val windowsContainer = firstCapture as View
                val viewModel = secondCapture as PrintToolsFragment
                // A null bitmap clears the image, and the view is then hidden whatever pendingFlag
                // holds.
                val barcodeMap = input as Bitmap?
                windowsContainer.findViewById<ImageView>(R.id.print_magnifier).let { controls ->
                    controls.setImageBitmap(barcodeMap)
                    // Visible only when pendingFlag is set and a bitmap exists.
                    controls.visibility =
                        if (viewModel.pendingFlag && barcodeMap != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                Unit
            }

            18 -> {
                // Configures a request builder passed in by the caller; it does not build or send
                // the request.
                val activity = firstCapture as AiPhotoActivity
                val imageUrl = secondCapture as String
                val builder = input as Request.Builder
                // apiUrl must be set; the non-null assertion throws otherwise.
                builder.url(activity.apiUrl!!)
                // With Accept-Encoding set explicitly, OkHttp does not add its own transparent
                // gzip, so the body arrives as sent.
                builder.addHeader("Accept-Encoding", "identity")
                // The image address goes in a form-encoded POST field named url.
                FormBody.Builder().apply {
                    add("url", imageUrl)
                }.build().let { formBody ->
                    builder.method("POST", formBody)
                }
                Unit
            }

            19 -> {
                // Maps a colour Int to the index of the nearest palette entry, caching results per
                // colour.
                val cache = firstCapture as HashMap<Int, Int>
                val palettes = secondCapture as ArrayList<DoubleArray>
                val color = input as Int
                // A cache hit returns the stored index without converting the colour again.
                cache[color]
                    ?: AppUtils.rgbToOklab(color).let { lab ->
                        var nearestIndex = 0
                        // Starting at infinity makes the first entry always win; with an empty
                        // palette the result is 0.
                        var nearestDistance = Double.POSITIVE_INFINITY
                        palettes.forEachIndexed { index, center ->
                            val dL = lab[0] - center[0]
                            val da = lab[1] - center[1]
                            val db = lab[2] - center[2]
                            // Squared distance on three components; for (0.5, 0.1, 0.0) against
                            // (0.4, 0.1, 0.1) it is 0.01 + 0 + 0.01 = 0.02.
                            val distance = db * db + (da * da + dL * dL)
                            // Strict less-than keeps the earliest entry on a tie.
                            if (distance < nearestDistance) {
                                nearestIndex = index
                                nearestDistance = distance
                            }
                        }
                        // Clearing at 65536 entries, before the put, caps the cache size and keeps
                        // the new result.
                        if (cache.size >= 65536) {
                            cache.clear()
                        }
                        cache.put(color, nearestIndex)
                        nearestIndex
                    }
            }

            20 -> {
                // Starts playback of the captured bytes in the scope passed as input.
                val dialog = firstCapture as AudioPlayerDialog
                val data = secondCapture as ByteArray
                val request = input as CoroutineScope
                // The coroutine runs in the scope's own context; its body comes from speakBytes
                // with the dialog and data.
                request.launch(request.coroutineContext, block = speakBytes(dialog, data))
                Unit
            }

            23 -> {
                // Syncs the finance tab indicator with the model's selected key.
                val tool = firstCapture as FinanceTool
                val activity = secondCapture as FinancialCalculatorActivity
                input as Int?
                val keys = tool.tabKeys()
                keys.indexOf(activity.model.selectedKey).let { index ->
                    val target = if (index >= 0) index else 0
                    // The indicator is told only when the index actually changes.
                    if (target != activity.selectedIndex) {
                        activity.selectedIndex = target
                        activity.indicatorHelper.onIndexChanged(target)
                    }
                }
                Unit
            }

            // On success, stores the loaded entries, refreshes and runs the action; on failure,
            // only reports a storage error.
            24 -> {
                (firstCapture as FinanceViewModel).let { viewModel ->
                    val action = secondCapture as FinanceDialogAction
                    val result = input as Result<List<FinanceEntry>>
                    result.onSuccess { entries ->
                        viewModel.savedEntries = entries
                        viewModel.signalRefresh()
                        action.invoke()
                    }
                    // After a failure no refresh happens and the action is not run.
                    if (result.exceptionOrNull() != null) {
                        viewModel.reportStorageError(true)
                    }
                    Unit
                }
            }

            25 -> {
                (firstCapture as FinanceViewModel).let { viewModel ->
                    val action = secondCapture as FinanceDialogAction
                    val result = input as Result<List<FinanceEntry>>
                    result.onSuccess { entries ->
                        viewModel.savedEntries = entries
                    }
                    // A failure leaves savedEntries unchanged and sets the storage-failed message
                    // instead.
                    if (result.exceptionOrNull() != null) {
                        viewModel.messageResId = R.string.finance_storage_failed
                    }
                    viewModel.signalRefresh()
                    action.invoke()
                    Unit
                }
            }

            26 -> {
                // Checks a page-range string against the source's page count and applies it.
                val pdf = firstCapture as PdfToolActivity
                val source = secondCapture as PdfSource
                source.pages.let { pages ->
                    val s = input as String
                    try {
                        pdf.model.updatePages(source.id, CommonUtils2.parsePageRange(pages, s))
                        // Null means the range was accepted; any string returned is the error to
                        // show.
                        null
                    } catch (e: IllegalArgumentException) {
                        pdf.getString(R.string.pdf_page_error, pages)
                    }
                }
            }

            27 -> {
                // Passes the exception, model and state on to PdfViewModel's import-failure
                // handler.
                PdfViewModel.onImportFailure(
                    firstCapture as Exception,
                    secondCapture as PdfViewModel,
                    input as PdfState
                )
            }

            28 -> {
                // Passes the model, string and state on to PdfViewModel.applyUri.
                PdfViewModel.applyUri(
                    firstCapture as PdfViewModel,
                    secondCapture as String,
                    input as PdfState
                )
            }

            else -> {
                // Every index without its own branch arrives here and needs a PdfViewModel, an
                // IntRef and a PdfState, or the casts throw.
                PdfViewModel.updateFromCallback(
                    firstCapture as PdfViewModel,
                    secondCapture as kotlin.jvm.internal.Ref.IntRef,
                    input as PdfState
                )
            }
        }
    }
}

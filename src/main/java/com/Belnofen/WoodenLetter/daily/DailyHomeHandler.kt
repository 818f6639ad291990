/*
 * Runs one of several dashboard callbacks, picked by the case index fixed when the handler is
 * built, and applies it to the owning fragment. Each call casts its argument to the type its case
 * expects, so a mismatched argument throws ClassCastException. The cases show message bars with
 * retry or undo actions, open a delete dialog for archived habit records, render day state and
 * snapshots, and build the shortcut row. One case performs an optimistic habit update: it writes
 * to the store cache, publishes a writing state, then starts at most one write job per date and
 * habit. Every path returns Outcome.UnitResult.
 */
package com.Belnofen.WoodenLetter.daily

import messagebar.MessageBar
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import colors.ColorMath
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.DispatchClickListener
import com.Belnofen.WoodenLetter.databinding.ViewDailyHomeShortcutsBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Callback used by the daily dashboard; [caseIndex] selects which observer or click action is handled.
 */
class DailyHomeHandler(private val owner: DailyDashboardFragment, private val caseIndex: Int) : ObserverTypes.Callback {
    /**
     * Indices 0 to 9 each have their own case; any other index falls to the else branch, which
     * treats the argument as a nullable access result.
     */
    override fun invoke(arg: Any?): Any {
        val result = Outcome.UnitResult
        when (caseIndex) {
            0 -> {
                // Stores the date first, so later renders use it even when no snapshot is loaded
                // yet; the sections are rebound only when a snapshot exists.
                val date = arg as String
                owner.selectedDate = date
                owner.viewModel.snapshot.value?.let { snapshot ->
                    owner.itemSectionController?.bindSnapshot(snapshot, owner.visibleMonth, owner.filter, date)
                }
                return result
            }
            1 -> {
                // A null argument means there is no error and does nothing; otherwise it is a
                // string resource id for the message.
                val message = arg as Int?
                if (message != null) {
                    // Clears the posted error before the bar appears; the !! requires
                    // dateViewModel to be set whenever this case runs, or it throws
                    // NullPointerException.
                    owner.dateViewModel!!.errorRes.value = null
                    val bar = MessageBar.make(owner.scrollView, owner.scrollView.resources.getText(message), 0)
                    bar.anchorTo(owner.bottomNav)
                    bar.setAction(R.string.dd_retry, DailyClickListener(owner, 1))
                    bar.show()
                }
                return result
            }
            2 -> {
                val retry = arg as ObserverTypes.RetryEvent
                val bar = MessageBar.make(owner.scrollView, owner.scrollView.resources.getText(R.string.dd_error), 0)
                bar.anchorTo(owner.bottomNav)
                // Unlike the other retry bars, the action goes through DispatchClickListener and
                // carries the retry event itself.
                bar.setAction(R.string.dd_retry, DispatchClickListener(1, retry))
                bar.show()
                return result
            }
            3 -> {
                val day = arg as HabitDay
                val activity = owner.requireActivity()
                val habit = day.habit
                val revision = day.revision
                // Only an inactive habit with a non-negative day revision yields a record; for
                // example, an active habit, or a revision of -1, gives null and the tap does
                // nothing.
                val archivedRecord = if (!habit.active && revision >= 0L) {
                    DailyArchivedRecord(habit.id, day.date, revision, habit.revision, day.done)
                } else {
                    null
                }
                if (archivedRecord != null) {
                    val fm = activity.supportFragmentManager
                    // Showing a dialog after state is saved would throw IllegalStateException, and
                    // the tag lookup stops a second tap from stacking a duplicate dialog.
                    if (!fm.isStateSaved && fm.findFragmentByTag("daily-delete-archived-record") == null) {
                        val dialog = DeleteRecordDialogFragment()
                        val args = Bundle()
                        args.putString("habit_id", archivedRecord.habitId)
                        args.putString("date", archivedRecord.date)
                        args.putLong("revision", archivedRecord.revision)
                        args.putLong("habit_revision", archivedRecord.habitRevision)
                        args.putBoolean("completed", archivedRecord.completed)
                        // The name falls back from the habit's own name to the catalog entry for
                        // its preset, then to the generic dd_words string.
                        args.putString("name", habit.name ?: activity.getString(DailyHabitCatalog.findHabitIcon(habit.preset)?.nameRes ?: R.string.dd_words))
                        dialog.arguments = args
                        dialog.show(fm, "daily-delete-archived-record")
                    }
                }
                return result
            }
            4 -> {
                val item = arg as DailyItem
                // Items of kind "task" are handed to the view model with false and the page
                // description; every other kind is opened directly.
                if (item.kind == "task") {
                    owner.viewModel.handleItemAction(item, false, owner.describePage())
                } else {
                    owner.openItem(item)
                }
                return result
            }
            5 -> {
                val state = arg as DailyHomeDayState
                val previousState = owner.renderedState
                // True only on a writing-to-not-writing transition; on the first render, when
                // previousState is null, it stays false.
                val justFinishedWriting = previousState != null && previousState.writing && !state.writing
                owner.calendarController?.bindSelection(state.selection)
                val errorMessage = state.error
                if (errorMessage != null) {
                    // The same error for the same date is not shown again
                    val shouldShowError: Boolean = if (previousState != null) {
                        val prevError = previousState.error
                        // Example: previous error X and new error X on the same date gives false;
                        // the same error on a different date, or any different error, gives true.
                        if (prevError == errorMessage) {
                            previousState.selection.date != state.selection.date
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                    if (shouldShowError) {
                        val bar = MessageBar.make(owner.scrollView, owner.scrollView.resources.getText(errorMessage), 0)
                        bar.anchorTo(owner.bottomNav)
                        bar.setAction(R.string.dd_retry, DailyClickListener(owner, 0))
                        bar.show()
                    }
                }
                owner.renderHabits(state)
                // When a write has just finished, the whole snapshot is rendered again; otherwise
                // only the item list is refreshed.
                if (justFinishedWriting) {
                    owner.viewModel.snapshotState.value?.let { snapshot ->
                        owner.render(snapshot)
                    }
                } else {
                    owner.viewModel.snapshotState.value?.let { snapshot ->
                        owner.renderItems(snapshot)
                    }
                }
                return result
            }
            6 -> {
                val row = arg as LinearLayout
                // The view is inflated without attaching, and it is added to the row only after
                // its listeners and colors are set.
                val shortcuts = ViewDailyHomeShortcutsBinding.inflate(owner.layoutInflater, row, false)
                shortcuts.note.setOnClickListener(DailyClickListener(owner, 3))
                shortcuts.bmi.setOnClickListener(DailyClickListener(owner, 4))
                shortcuts.tomato.setOnClickListener(DailyClickListener(owner, 5))
                shortcuts.bookkeeping.setOnClickListener(DailyClickListener(owner, 6))
                shortcuts.whitenoise.setOnClickListener(DailyClickListener(owner, 7))
                shortcuts.decision.setOnClickListener(DailyClickListener(owner, 8))
                val scope = owner.dailyUi
                // One text color is computed for every shortcut label and icon from dd_text and
                // the header theme color composited over the light window background.
                val expectedContrast = scope.context.getColor(R.color.dd_text)
                val contrastSource = ColorMath.compositeOver(scope.headerThemeColor, scope.context.getColor(R.color.windowBackgroundLight))
                val themedColor = com.Belnofen.WoodenLetter.daily.DailyViewHelper.ensureContrast(4.5, expectedContrast, contrastSource, scope.context.getColor(R.color.dd_text))
                val shortcutCards = listOf(shortcuts.note, shortcuts.tomato, shortcuts.whitenoise, shortcuts.bookkeeping, shortcuts.bmi, shortcuts.decision)
                // Only direct children of each card are tinted, so views nested inside child
                // layouts keep their own colors.
                shortcutCards.forEach { card ->
                    for (childIndex in 0 until card.childCount) {
                        val child = card.getChildAt(childIndex)
                        if (child is TextView) {
                            child.setTextColor(themedColor)
                        }
                        if (child is ImageView) {
                            child.imageTintList = ColorStateList.valueOf(themedColor)
                        }
                    }
                }
                row.addView(shortcuts.root)
                return result
            }
            7 -> {
                val arg = arg as HabitDay
                // Without a date view model the event is dropped; the !! below also requires
                // uiState to hold a value.
                val vm = owner.dateViewModel ?: return result
                val pendingJobs = vm.pendingWrites
                val port = vm.store
                val c = vm.uiState.value!!
                val old = c.snapshot
                val habitId = arg.habit.habitId
                val date = arg.date
                // The optimistic path runs only when saving is allowed, the event is for the
                // selected date, the habit is active and a snapshot exists.
                if (c.canSave() && date == c.selection.date && arg.isActive && old != null) {
                    val shown = old.rows
                    if (shown.isEmpty()) return result
                    // The event must match a shown row on id, date, both revisions, done flag and
                    // active state; events from an older render are ignored.
                    if (shown.none { row ->
                            row.habit.habitId == habitId &&
                                row.date == date &&
                                row.revision == arg.revision &&
                                row.habit.revision == arg.habit.revision &&
                                row.done == arg.done &&
                                row.isActive
                        }
                    ) return result
                    // Cancelling the refresh keeps a running reload from continuing once the
                    // optimistic state below has been published.
                    vm.refreshJob?.cancel()
                    vm.generation += 1
                    val key = DailyHabitKey(date, habitId)
                    // The cache entry is written before applyCachedStates, so the published
                    // snapshot already shows the new value.
                    port.entryCache.put(key, arg)
                    vm.publishState(
                        c.copy(
                            snapshot = port.applyCachedStates(old),
                            writing = true,
                            error = null
                        )
                    )
                    Analytics.logEvent("habit_optimistic_feedback", "pending=true", null)
                    // If a write job for the same date and habit is still active, it is not
                    // restarted; a repeated toggle only updates the cache and the state.
                    if (pendingJobs[key]?.isActive == true) return result
                    // The job is created lazily and stored in the map before start, so the entry
                    // exists before its body runs.
                    val newJob = vm.viewModelScope.launch(start = CoroutineStart.LAZY, block = DailyEntryUpdater(vm, key))
                    pendingJobs[key] = newJob
                    newJob.start()
                }
                return result
            }
            8 -> {
                val snapshot = arg as DailySnapshot
                // Case 8 renders a fresh snapshot in full.
                owner.render(snapshot)
                return result
            }
            9 -> {
                val retry = arg as Int?
                if (retry != null) {
                    // With a snapshot already shown, the content stays and only a bar offers
                    // retry; without one, the content is replaced by an error view.
                    val snapshot = owner.viewModel.snapshotState.value
                    if (snapshot != null) {
                        val bar = MessageBar.make(owner.scrollView, owner.scrollView.resources.getText(retry), 0)
                        bar.anchorTo(owner.bottomNav)
                        bar.setAction(R.string.dd_retry, DailyClickListener(owner, 2))
                        bar.show()
                    } else {
                        owner.contentLayout.removeAllViews()
                        // The statistics page uses the shared status view; other pages get
                        // centered text and a centered retry button.
                        if (owner.isStatistics()) {
                            owner.contentLayout.addView(DailyViewHelper.createStatusView(owner.requireContext(), true, com.Belnofen.WoodenLetter.daily.DailyActionFunction(owner, 0)))
                        } else {
                            val scope = owner.dailyUi
                            owner.contentLayout.addView(scope.addTextCentered(retry))
                            owner.contentLayout.addView(scope.addButtonCentered(R.string.dd_retry, com.Belnofen.WoodenLetter.daily.DailyActionFunction(owner, 1)))
                        }
                    }
                }
                return result
            }
            else -> {
                val accessResult = arg as Outcome.AccessState?
                if (accessResult != null) {
                    val item = accessResult.item()
                    val deleted = accessResult.deleted()
                    // The loading state is cleared before any feedback, whether the item was
                    // deleted or not.
                    owner.viewModel.loadingState.value = null
                    if (deleted) {
                        val bar = MessageBar.make(owner.scrollView, owner.scrollView.resources.getText(R.string.dd_deleted), 0)
                        bar.anchorTo(owner.bottomNav)
                        // The undo action passes the affected item to ClickDispatcher under index
                        // 6.
                        bar.setAction(R.string.dd_undo, ClickDispatcher(owner, 6, item))
                        bar.show()
                    } else {
                        // A non-null completed value shows dd_done; a null value shows
                        // dd_restored_pending.
                        val messageResId = if (item.completed != null) R.string.dd_done else R.string.dd_restored_pending
                        Toast.makeText(owner.requireContext(), messageResId, Toast.LENGTH_SHORT).show()
                    }
                }
                return result
            }
        }
    }
}

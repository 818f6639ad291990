package com.Belnofen.WoodenLetter.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dashboard's items and habits for the item and habit pages: loads them from the daily store,
 * writes task completion and habit deletion there and reloads after each write.
 */
class DailyViewModel(app: Application) : AndroidViewModel(app) {
    /** The habits that the habit page lists, and whether a load is running. */
    data class HabitsState(val habits: List<DailyHabit>, val loading: Boolean)

    val repository: DailyStatisticsStore = DailyStatisticsStore.getInstance(app)
    val snapshot = MutableLiveData<DashboardSnapshot>()
    val snapshotState = MutableLiveData(HabitsState(emptyList(), true))
    val loadingState = MutableLiveData(false)
    val busy = MutableLiveData(false)
    val messageRes = MutableLiveData<Int>()
    /** The last finished item action, for its message. */
    val accessResult = MutableLiveData<Outcome.AccessState?>()
    /** A page of the dashboard to show, and whether it is shown. */
    val pageEvent = MutableLiveData<Pair<Any, Boolean>>()
    private var generation = 0L

    init {
        // Each later change of the store (a habit saved or archived in the editor sheet) reloads
        // the open page through the store's change signal.
        viewModelScope.launch { repository.revisionFlow.drop(1).collect(DailyStateCollector(2, this@DailyViewModel)) }
    }

    /** Reloads the dashboard; a load that a newer one overtakes is dropped. */
    fun refresh(reason: String) {
        val request = ++generation
        DailyTrace.log("refresh", "reason=$reason", null)
        loadingState.value = true
        snapshotState.value = snapshotState.value!!.copy(loading = true)
        viewModelScope.launch {
            val loaded = try {
                withContext(Dispatchers.IO) { repository.loadDashboard() }
            } catch (e: Exception) {
                DailyTrace.log("refresh_failed", "reason=$reason", e)
                null
            }
            if (request != generation) return@launch
            loadingState.value = false
            if (loaded == null) {
                messageRes.value = R.string.dd_error
                snapshotState.value = snapshotState.value!!.copy(loading = false)
            } else {
                snapshot.value = loaded
                snapshotState.value = HabitsState(loaded.habits, false)
            }
        }
    }

    /** Marks task [taskId] done or open; a changed or missing task shows the conflict message. */
    fun setTaskDone(taskId: String, done: Boolean, reason: String) {
        viewModelScope.launch { write(reason) { repository.updateItemState(repository.findItem(taskId)!!, completed = done) } }
    }

    /**
     * Deletes [item] when [delete] is set; else a tap on a task completes it when open and reopens it when done.
     * The item is loaded again first, so the write acts on its stored state; a deleted one shows the conflict message.
     */
    fun handleItemAction(item: DailyItem, delete: Boolean, currentPage: String) {
        DailyTrace.log("item_action", currentPage, null)
        viewModelScope.launch {
            val loaded = withContext(Dispatchers.IO) { LoadItemCoroutine(this@DailyViewModel, item).load() }
            var outcome: Outcome.AccessState? = null
            write("item_action") {
                val current = loaded.getOrThrow()!!
                outcome = Outcome.AccessState(
                    if (delete) repository.updateItemState(current, deleted = true)
                    else repository.updateItemState(current, completed = current.completed == null),
                    delete
                )
            }
            outcome?.let { accessResult.value = it }
        }
    }

    /** Runs the store write [mutation] now, then reloads. */
    fun runMutationAtNow(mutation: () -> Any?) {
        viewModelScope.launch { write("item_changed", mutation) }
    }

    /** Archives [habit], so that it leaves the list from today on. */
    suspend fun deleteHabit(habit: DailyHabit) = write("habit_delete") { repository.updateHabit(habit, archive = true) }

    private suspend fun write(reason: String, block: () -> Any?) {
        busy.value = true
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            DailyTrace.log("write_failed", "reason=$reason", e)
            messageRes.value = if (e is DailyStateException || e is NullPointerException) R.string.dd_conflict else R.string.dd_error
        } finally {
            busy.value = false
        }
        refresh(reason)
    }
}

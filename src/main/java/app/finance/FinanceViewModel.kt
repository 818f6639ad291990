/*
 * Holds the calculator screen's state: the tool, the selected mode key, drafts for each mode and
 * status flags. refreshSignal is bumped after each change so observers redraw. tool is lateinit
 * and must be set before currentDraft or selectKey runs.
 */
package app.finance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction

class FinanceViewModel(
    application: Application,
) : AndroidViewModel(
        application,
    ) {
    lateinit var tool: FinanceTool
    var selectedKey: String = ""
    val drafts: MutableMap<String, FinancialDraft> = linkedMapOf()
    val refreshSignal = androidx.lifecycle.MutableLiveData(0)
    var editCount: Int = 0
    var hasResult: Boolean = false
    var storageFailed: Boolean = false
    var loaded: Boolean = false
    var messageResId: Int? = null
    var autoSave: Boolean = true
    var savedEntries: List<FinancialSavedPlan> = emptyList()

    fun reportStorageError(replaceMessage: Boolean) {
        // With replaceMessage false, a failure that is already flagged is not reported again, so
        // repeated errors do not signal again.
        if (!replaceMessage && storageFailed) return
        storageFailed = true
        messageResId = R.string.finance_storage_failed
        signalRefresh()
    }

    fun signalRefresh() {
        // Increments the counter so each call posts a new value; for example, 3 becomes 4, and a
        // null value counts as 0.
        refreshSignal.value = (refreshSignal.value ?: 0) + 1
    }

    /**
     * A mode with no draft yet gets a fresh empty draft, which is not put in the map until it is
     * edited.
     */
    fun currentDraft(): FinancialDraft =
        drafts[selectedKey] ?: FinancialDraft(
            PlanInput(tool, selectedKey, emptyMap()),
            null,
        )

    fun updateInput(
        key: String,
        value: String,
    ) {
        // Ignored until loaded is set; keeping the old snapshot makes isCalculated false once the
        // input differs.
        if (!loaded) return
        val current = currentDraft()
        val input = current.input.copy(fields = current.input.fields.toMutableMap().apply { put(key, value) }.toMap())
        val draft = FinancialDraft(input, current.lastCalculated)
        drafts[selectedKey] = draft
        saveDraft(draft)
        signalRefresh()
    }

    fun saveDraft(draft: FinancialDraft) {
        if (!autoSave) return
        PlanLoader.runInBackground(getApplication<Application>(), DispatchFunction(12, draft), FinanceCallback(this, 2))
    }

    fun selectKey(key: String) {
        if (key in tool.modes() && selectedKey != key) {
            selectedKey = key
            editCount++
            signalRefresh()
        }
    }
}

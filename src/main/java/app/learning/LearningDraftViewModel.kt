/*
 * Keeps the inputs of one learning tool as a draft, computes a calculation on a single background
 * thread and publishes loading, result and error state through a counter LiveData. restoreDraft
 * must run first, since it sets draftKey once and reloads the draft and any cached saved result
 * from SharedPreferences. Every computation goes through launchTask, which tags it with requestId;
 * clearDraft raises that id so late results are dropped. saveDraft also records each successful
 * computation in LearningDatabase with an access-state pair read under the AccountCache lock.
 */
package app.learning

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.geom.DateUtils
import app.pridetro.LearningTools
import app.math.ToolUtils
import blocks.ResultSupplier
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import java.util.UUID
import java.util.concurrent.Executors

internal class LearningDraftViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * One worker thread, so computations run one at a time in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val prefs = application.getSharedPreferences("learning_drafts", Context.MODE_PRIVATE)
    lateinit var draftKey: LearningTools.Tool
        private set
    /**
     * Generation counter checked by launchTask: a task started at 3 is ignored once clearDraft
     * raises it to 4.
     */
    private var requestId = 0

    val database = LearningDatabase(application)
    var inputs: LearningDraft = LearningDraft()
        private set
    /**
     * Carries no data; each increment tells observers to reread inputs, result, error and
     * isLoading.
     */
    val refreshTrigger = MutableLiveData(0)
    var result: LearningCalculation? = null
        private set
    var error: Throwable? = null
    var isLoading: Boolean = false
        private set

    fun saveDraft(force: Boolean) {
        // Ignored while any computation is pending.
        if (isLoading) return

        val accessState = buildAccessState()
        val input = inputs.toJson()
        val request = LearningTools.CalculationTicket(
            UUID.randomUUID().toString(),
            accessState.first,
            draftKey,
            accessState.second,
            force
        )

        // 启动异步任务
        launchTask(input) { computed ->
            synchronized(AccountCache) {
                // Runs on the main thread after a successful build; if it throws, error is set and
                // result is left unchanged.
                database.recordDecision(
                    request,
                    input,
                    CalculationFormatter.format(getApplication<Application>(), computed),
                    object : ResultSupplier { override fun invoke() = buildAccessState() })
            }
            // Preference failures are swallowed, so the callback still succeeds once the decision
            // is recorded.
            runCatching {
                prefs.edit().putString(draftKey.name, input)
                    .putString(draftKey.name + "_result", request.id).apply()
            }
        }
    }

    fun buildAccessState(): Pair<String, Boolean> {
        synchronized(AccountCache) {
            // Version, profile uid and login flag joined with colons, e.g. "5:u1:true".
            val v = "${AccountCache.getVersion()}:${AccountCache.getProfileUid()}:${AccountCache.isLoggedIn()}"
            // Any exception from the date check yields false.
            val allowed = runCatching {
                DateUtils.isExpired(
                    AccountCache.hasAccountStatus(),
                    AccountCache.isStatusActive(),
                    AccountCache.getAccountData()?.profile?.premiumExpiresAt,
                    System.currentTimeMillis()
                )
            }.getOrDefault(false)
            return Pair(v, allowed)
        }
    }

    fun clearDraft() {
        requestId++
        result = null
        error = null
        // Inputs are rewritten while the cached result id is removed, so a later restore cannot
        // pair these inputs with an older result.
        prefs.edit().putString(draftKey.name, inputs.toJson())
            .remove(draftKey.name + "_result").apply()
    }

    fun updateInputs(d: LearningDraft) {
        inputs = d
        clearDraft()
        notifyRefresh()
    }

    fun restoreDraft(value: LearningTools.Tool, quantity: String, xName: String, yName: String) {
        // Later calls do nothing, so the key and the passed names apply only on the first call.
        if (!::draftKey.isInitialized) {
            draftKey = value  // 首次初始化
            // If parsing throws, a fresh draft is built from the passed names.
            inputs = runCatching { ToolUtils.parseFormulaJson(prefs.getString(draftKey.name, null)) }
                .getOrElse {
                    LearningDraft(
                        quantity = quantity,
                        xName = xName,
                        yName = yName
                    )
                }
            // Check for cached result
            val cachedId = prefs.getString(draftKey.name + "_result", null)
            if (cachedId != null) {
                val previous = database.loadResults(draftKey).firstOrNull {
                    // Both the id and the re-serialized inputs must match, so a draft edited after
                    // its result was cached is not overwritten.
                    it.id == cachedId && it.input == inputs.toJson()
                }
                if (previous != null) {
                    applySavedDraft(previous)
                }
            }
        }
    }

    fun applySavedDraft(item: LearningDatabase.Saved) {
        if (isLoading) return

        // Unparsable input falls back to an empty draft, yet the task below still runs on the raw
        // item.input string.
        val previous = runCatching { ToolUtils.parseFormulaJson(item.input) }.getOrElse { LearningDraft() }
        inputs = previous
        clearDraft()
        // Unlike saveDraft, nothing is recorded in the database; only the preferences are pointed
        // back at this saved entry.
        launchTask(item.input) {
            runCatching {
                prefs.edit().putString(draftKey.name, item.input)
                    .putString(draftKey.name + "_result", item.id).apply()
            }
        }
    }

    private fun notifyRefresh() {
        // Uses the value setter, so it must run on the main thread; launchTask's completion
        // reaches it through mainHandler.
        refreshTrigger.value = (refreshTrigger.value ?: 0) + 1
    }

    private fun launchTask(input: String, callback: (LearningCalculation) -> Unit) {
        val taskId = requestId
        isLoading = true
        error = null
        notifyRefresh()
        executor.execute {
            val outcome = runCatching { ProblemFactory.build(draftKey, input) }
            mainHandler.post {
                // Results of tasks superseded by clearDraft() are dropped
                if (taskId == requestId) {
                    outcome.onSuccess { calculation ->
                        runCatching { callback(calculation) }
                            .onSuccess { result = calculation }
                            .onFailure { error = it }
                    }.onFailure { error = it }
                }
                // Reset even for a dropped task, so a superseded computation still ends the
                // loading state.
                isLoading = false
                notifyRefresh()
            }
        }
    }

    public override fun onCleared() {
        // Interrupts a running build and discards queued ones.
        executor.shutdownNow()
        database.close()
    }
}

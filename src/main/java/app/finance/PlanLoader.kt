/*
 * Process-wide helper holding a settable repository, a main-looper handler and one single-thread
 * executor, so queued background tasks run one at a time in submit order. storeResult writes a
 * draft's calculated snapshot into a repository when it differs from the stored one, then saves
 * the draft input. runInBackground wraps two action handlers in a TaskRunnable and queues it.
 */
package app.finance

import android.app.Application
import android.os.Handler
import android.os.Looper
import blocks.ActionHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PlanLoader {

    var store: PlanRepository? = null

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val mainHandler = Handler(Looper.getMainLooper())

    // Stores the draft's calculated snapshot when it differs from the stored one, then saves the draft input.
    fun storeResult(store: PlanRepository, canonicalDraft: FinancialDraft) {
        // Without a snapshot only the final saveDraft at the end runs.
        canonicalDraft.lastCalculated?.let { snapshot ->
            val input = canonicalDraft.input
            val existing = store.findDraft(input.tool, input.mode)
            // Equality is data-class equality, so an identical stored snapshot skips the rewrite,
            // and a missing stored draft always counts as different.
            if (existing?.lastCalculated != snapshot) {
                store.saveDraft(snapshot.input)
                val repository = store
                val inputV = snapshot.input
                val result = snapshot.result
                // The lock on the repository makes the re-read, the check and the write one step
                // for any other code synchronized on it.
                synchronized(repository) {
                    val normalizedInput = FinancialJsonCodec.normalize(inputV)
                    val existingDraft = repository.findDraft(normalizedInput.tool, normalizedInput.mode)
                    if (existingDraft?.input != normalizedInput)
                        // This return leaves storeResult entirely, so the final saveDraft of the
                        // canonical input is skipped when the stored draft no longer matches the
                        // normalized input.
                        return PlanRepository.fail(PlanErrorKind.STALE_RESULT)
                    // An empty result throws IllegalArgumentException out of storeResult.
                    require(result.isNotEmpty()) { "Empty result" }
                    val normalizedResult = FinancialJsonCodec.validateFields(
                        result,
                        64,
                        4096,
                        true,
                    )
                    val s = FinancialDraft(
                        normalizedInput,
                        FinancialSnapshot(normalizedInput, normalizedResult),
                    )
                    repository.save(repository.withDraft(s))
                }
            }
        }
        // This runs whether or not there was a snapshot, unless the stale check returned early.
        store.saveDraft(canonicalDraft.input)
    }

    fun runInBackground(
        app: Application,
        first: ActionHandler,
        second: ActionHandler
    ) {
        val task = TaskRunnable(0, app, first, second)
        executor.execute(task)
    }
}

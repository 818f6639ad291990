/*
 * Claims each queued write for one item id, commits it through repository.transact against its
 * base revision and applies the saved copy. A failed write reloads the active list and settles the
 * queue against it; if settling fails, the loop stops with a message. Cleanup always removes the
 * item's activeJobs entry.
 */
package com.Belnofen.WoodenLetter.daily

import com.Belnofen.WoodenLetter.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Drains the queued writes for one item one at a time on the IO dispatcher.
 * After a failed write the stored copy is reloaded and the queue is settled
 * against it. */
internal suspend fun DailyViewModel.resolveItemIntents(initial: DailyItem) {
    val key = initial.id
    var confirmed: DailyItem? = null
    var failed = false
    try {
        while (true) {
            val write = itemQueue.claim(key) ?: break
            var failure: Exception? = null
            try {
                val saved = withContext(Dispatchers.IO) {
                    repository.transact(write.desired, write.base.revision)
                }
                itemQueue.complete(write, saved)
                confirmed = saved
                applyItemUpdate(saved, key)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (exception: Exception) {
                failure = exception
            }
            if (failure == null) continue
            val latest = withContext(Dispatchers.IO) {
                // A failed reload is captured instead of thrown and is handled through
                // latest.isFailure.
                runCatching { repository.loadActive().firstOrNull { it.id == initial.id } }
            }
            val durable = latest.getOrNull()
            val settled = itemQueue.settle(
                active = write, durable = durable ?: write.base,
                authoritative = latest.isFailure || durable != null,
            )
            // A failed reload applies write.base; otherwise durable is applied, which may be null.
            val authoritative = if (latest.isFailure) write.base else durable
            applyItemUpdate(authoritative, key)
            if (!settled) {
                failed = true
                messageRes.value =
                    if (failure is DailyStateException) R.string.dd_conflict else R.string.dd_error
                break
            }
        }
    } finally {
        activeJobs.remove(key)
        // The last confirmed save is published as not loading only when no unsettled failure
        // stopped the loop.
        if (!failed) confirmed?.let { loadingState.value = Pair(it, false) }
        if (!itemQueue.isIdle()) refresh("item_intents_settled")
    }
}

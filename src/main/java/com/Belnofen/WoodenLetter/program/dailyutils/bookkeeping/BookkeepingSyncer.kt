/*
 * Drives bookkeeping sync for one SyncSession by pairing a ResultCodes client with a
 * BookkeepingDatabase built on the same session scope. syncAll pages through the sync endpoint,
 * applies each response and totals the records and deletions that response carried.
 * purgeDeletedRecords sends any pending purge id, then either applies the result or rolls the
 * purge back. Local work runs through runGuarded, so a cancelled coroutine or a superseded session
 * raises an exception before and after each step.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import android.content.Context
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.services.sync.ResultCodes
import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

internal class BookkeepingSyncer(
    context: Context,
    val session: SyncSession,
) {
    val apiClient = ResultCodes(session)

    /**
     * Built from the application context, so the database does not keep the passed-in context
     * alive.
     */
    val database = BookkeepingDatabase(context.applicationContext, session.scope)

    // Runs the block only while the coroutine is active and the session is still current, before and after.
    suspend fun <T> runGuarded(block: () -> T): T {
        currentCoroutineContext().ensureActive()
        if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
        // The block is not a suspend function, so cancellation can only be noticed at the checks
        // on either side of it.
        val result = block()
        currentCoroutineContext().ensureActive()
        if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
        return result
    }

    suspend fun syncAll(
        client: ResultCodes,
        beforeCommit: () -> Unit,
        abortRequested: Set<String>?,
    ): Int {
        var total = 0
        // A null id from the first lookup means nothing is fetched at all, and 0 is returned
        // without any request.
        var purgeId = runGuarded { SwitchInvocable(this, 23, abortRequested).invoke() as String? } ?: return 0
        while (true) {
            val response = client.request("/v2/app/bookkeeping/sync", purgeId)
            runGuarded { SyncApplyTask(this, purgeId, response, beforeCommit, 1).invoke() }
            // Both arrays are counted for each page: a page with 3 records and 1 deletion, then a
            // page with 2 records alone, gives a total of 6.
            total += response.getJSONArray("records").length() + response.getJSONArray("deletions").length()
            purgeId = runGuarded { SwitchInvocable(this, 23, abortRequested).invoke() as String? } ?: break
        }
        return total
    }

    companion object {
        val syncMutex = Mutex()

        suspend fun purgeDeletedRecords(
            syncer: BookkeepingSyncer,
            client: ResultCodes,
            beforeCommit: () -> Unit,
        ) {
            currentCoroutineContext().ensureActive()
            if (!syncer.session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            val purgeId = syncer.database.getMeta("purge_flight")
            currentCoroutineContext().ensureActive()
            if (!syncer.session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            if (purgeId == null) return
            val response: JSONObject = try {
                client.request("/v2/app/bookkeeping/deleted/purge", purgeId)
            } catch (e: SyncException) {
                // Bad request or conflict: the pending purge is rolled back before rethrowing.
                if (e.status in setOf(400, 409)) {
                    syncer.runGuarded {
                        syncer.database.clearDeletionErrors()
                        BookkeepingActionLambda(3, syncer, purgeId, {}).invoke()
                    }
                }
                // Every SyncException is rethrown here. If the guarded cleanup throws first, its
                // exception propagates instead of the original.
                throw e
            }
            syncer.runGuarded { syncer.database.runInTransaction { DialogAction(syncer.database, purgeId, response, ButtonClickCallback { beforeCommit() }, 1).invoke() } }
        }
    }
}

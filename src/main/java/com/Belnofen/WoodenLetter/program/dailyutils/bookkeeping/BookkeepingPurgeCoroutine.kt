/*
 * Permanently deletes the selected trashed records while holding the shared sync mutex. After
 * login and server purge support are confirmed, it flushes pending purges, deletes the records
 * locally, runs a full sync with their uuids, then clears and purges their server ids.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal class BookkeepingPurgeCoroutine(
    private val syncer: BookkeepingSyncer,
    private val selected: List<DeletedRecord>
) {
    suspend operator fun invoke(): Int {
        BookkeepingSyncer.syncMutex.lock()
        try {
            syncer.session.requireLogin()
            val cs = currentCoroutineContext()
            // 检查协程仍然活跃且会话未切换
            val guard = {
                cs.ensureActive()
                if (!syncer.session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            }
            val changes: JSONObject = syncer.apiClient.request("/v2/app/bookkeeping/changes?limit=1")
            // Aborts with a validation error carrying 426 before anything is deleted if the server
            // does not report purge support.
            if (!changes.optBoolean("supportsPurge")) throw SyncException(SyncErrorType.VALIDATION, 426, null)
            BookkeepingSyncer.purgeDeletedRecords(syncer, syncer.apiClient, guard)
            cs.ensureActive()
            // Rechecked here so nothing is deleted locally after cancellation or a session switch.
            if (!syncer.session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            syncer.database.deletePermanently(selected)

            cs.ensureActive()
            if (!syncer.session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            syncer.syncAll(syncer.apiClient, guard, selected.map { it.uuid }.toSet())

            val serverIds = syncer.runGuarded { syncer.database.serverIdsForDeletedRecords(selected) }
            // 450 ids would be handled in batches of 200, 200 and 50, each cleared and then
            // purged.
            serverIds.chunked(200).forEach {
                syncer.runGuarded { syncer.database.clearPendingPurge(serverIds = it) { guard() } }
                BookkeepingSyncer.purgeDeletedRecords(syncer, syncer.apiClient, guard)
            }
            // Duplicate uuids in the selection are counted once.
            return selected.distinctBy { it.uuid }.size
        } finally {
            // Runs on success or failure, so the mutex is always released.
            syncer.database.close()
            BookkeepingSyncer.syncMutex.unlock()
            val scope = syncer.session.scope
            BookkeepingRepository.instance?.takeIf { it.accountName == scope }?.refreshWidgets()
        }
    }
}

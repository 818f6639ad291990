/*
 * Runs one bookkeeping sync pass under the shared syncMutex and returns upload, download, deletion
 * and normal counts as a SyncSummary. The order is a login check, a pending-upload check when not
 * uploading, a purge, an optional upload through syncAll, then a paged download from a stored
 * cursor. Each page goes to RecordMergeAction. After the download, later checks turn stored state
 * into typed SyncExceptions. The checkpoint closure is passed into the helpers so that
 * cancellation or a session change stops them midway. The finally block closes the database,
 * releases the mutex and refreshes matching widgets whether the pass succeeded or failed.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.services.sync.SyncErrorType
import com.Belnofen.WoodenLetter.services.sync.SyncException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun BookkeepingSyncer.syncCoroutine(
    upload: Boolean,
    fullDownload: Boolean,
    download: Boolean
): SyncSummary {
    // The lock is taken before try, so if a cancellation interrupts the suspending lock, the
    // finally block never unlocks a mutex this call does not hold.
    BookkeepingSyncer.syncMutex.lock()
    try {
        session.requireLogin()
        val context = coroutineContext
        // Aborts the sync once the coroutine is cancelled or the session is gone
        val checkpoint: () -> Unit = {
            context.ensureActive()
            if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
        }
        if (!upload) {
            coroutineContext.ensureActive()
            if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            // A present "flight" meta entry makes a download-only pass fail with PENDING_UPLOAD;
            // the cancellation and session checks surround the read.
            val inFlight = database.getMeta("flight") != null
            coroutineContext.ensureActive()
            if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
            if (inFlight) throw SyncException(SyncErrorType.PENDING_UPLOAD)
        }
        BookkeepingSyncer.purgeDeletedRecords(this, apiClient, checkpoint)
        if (upload) runGuarded { PendingSyncQuery(this, 0)() }
        val uploaded = if (upload) {
            syncAll(apiClient, checkpoint, null)
        } else {
            0
        }
        val cursor: JSONObject = runGuarded { PendingSyncQuery(this, 1)() as JSONObject }
        // With fullDownload both parts of the cursor restart at 0; optLong also yields 0 when a
        // key is absent.
        var since = if (fullDownload) 0L else cursor.optLong("since")
        var sinceId = if (fullDownload) 0L else cursor.optLong("id")
        var downloaded = 0
        var deleted = 0
        if (download) do {
            val path = "/v2/app/bookkeeping/changes?sinceUpdatedAt=$since&sinceId=$sinceId&limit=200"
            val response: JSONObject = apiClient.request(path)
            // Example: if since=100 and sinceId=5, a reply of 100/4 fails, and a reply of 100/5
            // with hasMore true also fails as a stall.
            val nextSince = response.getLong("nextSinceUpdatedAt")
            val nextId = response.getLong("nextSinceId")
            // The server cursor must never move backwards or stall while more pages remain
            if (nextSince < since || nextSince == since && nextId < sinceId || response.getBoolean("hasMore") && nextSince == since && nextId == sinceId) {
                throw SyncException(SyncErrorType.PROTOCOL)
            }
            runGuarded { RecordMergeAction(this, response, nextSince, nextId, checkpoint)() }
            val records: JSONArray = response.getJSONArray("records")
            downloaded += records.length()
            // downloaded counts every record on the page, while deleted counts only those whose
            // deleted field is 1.
            for (index in 0 until records.length()) if (records.getJSONObject(index).getInt("deleted") == 1) deleted++
            since = nextSince
            sinceId = nextId
        } while (response.getBoolean("hasMore"))
        // These checks run even without a download, and the first one that fires decides the error
        // type.
        if (runGuarded { PendingSyncQuery(this, 2)() as Boolean }) throw SyncException(SyncErrorType.FUTURE_TIMESTAMP)
        if (runGuarded { PendingSyncQuery(this, 3)() as Boolean }) throw SyncException(SyncErrorType.SERVER_CLOCK_SKEW)
        if (runGuarded { PendingSyncQuery(this, 4)() as Int } > 0) throw SyncException(SyncErrorType.VALIDATION)
        coroutineContext.ensureActive()
        if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
        // Conflicts stored by the upload or the download are reported as CONFLICT.
        val hasConflicts = database.conflictUuids.isNotEmpty()
        coroutineContext.ensureActive()
        if (!session.isCurrentSession) throw SyncException(SyncErrorType.SESSION)
        if (hasConflicts) throw SyncException(SyncErrorType.CONFLICT)
        val normalCount = runGuarded { PendingSyncQuery(this, 5)() as Int }
        return SyncSummary(uploaded, downloaded, deleted, normalCount)
    } finally {
        database.close()
        BookkeepingSyncer.syncMutex.unlock()
        val scope = session.scope
        // Widgets are refreshed only when the repository's accountName equals the session scope.
        BookkeepingRepository.instance?.takeIf { it.accountName == scope }?.refreshWidgets()
    }
}

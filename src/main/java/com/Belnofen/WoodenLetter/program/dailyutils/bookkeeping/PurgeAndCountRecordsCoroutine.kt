package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PurgeAndCountRecordsCoroutine(
    private val purge: Boolean,
    private val session: SyncSession?,
    private val activity: FragmentActivity,
    private val reviewed: List<DeletedRecord>,
    private val scope: String
) {
    suspend fun run(): Int {
        SyncSessionGuard.ensureSession(session)
        if (purge && session != null) {
            // With a live session the purge goes through the syncer on the IO dispatcher
            val syncer = BookkeepingSyncer(activity, session)
            return withContext(Dispatchers.IO) {
                // The shared syncMutex keeps this purge from overlapping other work holding the
                // same lock.
                BookkeepingSyncer.syncMutex.withLock {
                    syncer.purgeReviewedRecords(reviewed)
                }
            }
        }
        // Without a session, or when only counting, the local database is used and closed even if
        // the call throws.
        val count = BookkeepingDatabase(activity, scope).use { database ->
            if (purge) {
                database.purgeReviewedRecords(
                    reviewed,
                    CheckSessionScopeFunction(session)
                )
            } else {
                database.countReviewedRecords(reviewed)
            }
        }
        // The session is checked again after the database work, not only before it.
        SyncSessionGuard.ensureSession(session)
        return count
    }
}

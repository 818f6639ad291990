package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import kotlinx.coroutines.Dispatchers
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
                // The purge holds the shared syncMutex, so it never overlaps other work holding the
                // same lock.
                BookkeepingPurgeCoroutine(syncer, reviewed)()
            }
        }
        // Without a session, or when only counting, the local database is used and closed even if
        // the call throws.
        val count = BookkeepingDatabase(activity, scope).use { database ->
            if (purge) {
                database.runInTransaction(BookkeepingActionLambda(1, database, reviewed, CheckSessionScopeFunction(session))) as Int
            } else {
                database.runInTransaction(SwitchInvocable(database, 18, reviewed)) as Int
            }
        }
        // The session is checked again after the database work, not only before it.
        SyncSessionGuard.ensureSession(session)
        return count
    }
}

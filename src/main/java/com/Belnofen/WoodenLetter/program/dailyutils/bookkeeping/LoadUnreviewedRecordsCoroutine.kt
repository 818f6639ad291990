/*
 * Opens the scope's bookkeeping database, sets the caller's shared flag when purge_flight metadata
 * exists, and returns deleted records still holding a saved copy.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class LoadUnreviewedRecordsCoroutine(
    private val activity: FragmentActivity,
    private val scope: String,
    private val pendingPurge: Ref.BooleanRef
) {
    suspend fun run(): ArrayList<DeletedRecord> {
        // The flag is written before the list is built, so callers see it even if the list is
        // empty.
        return BookkeepingDatabase(activity, scope).use { database ->
            pendingPurge.element = database.getMeta("purge_flight") != null
            // Only deletions whose saved copy can be read are returned.
            database.deletedRecords.filterTo(ArrayList()) { it.record != null }
        }
    }
}

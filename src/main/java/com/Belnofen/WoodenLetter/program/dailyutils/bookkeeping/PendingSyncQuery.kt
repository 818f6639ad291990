/*
 * Runs one read or upkeep step on the syncer's database, chosen by kind, and returns the result
 * untyped, so callers must cast it. Kind 0 runs a timed task in a transaction with the current
 * time and returns Unit.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import org.json.JSONObject

internal class PendingSyncQuery(
    private val holder: BookkeepingSyncer,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val db = holder.database
        return when (kind) {
            0 -> {
                val now = System.currentTimeMillis()
                db.inTransaction(TimedDatabaseTask(db, now, 0))
                Unit
            }

            // An absent cursor parses as an empty JSON object.
            1 -> JSONObject(db.getMeta("cursor") ?: "{}")

            2 -> db.pendingRecords.any { record ->
                BookkeepingDatabase.isFutureTimestampError(db, record.uuid, record.updatedAt, "r")
            } || db.pendingTombstones.any { tombstone ->
                BookkeepingDatabase.isFutureTimestampError(db, tombstone.uuid, tombstone.deletedAt, "d")
            }

            3 -> db.conflictUuids.any { uuid ->
                db.getMeta("conflict_reason:$uuid") == "SERVER_CLOCK_SKEW"
            }

            // Counts pending items whose stored error stamp equals their current timestamp, so an
            // error saved for an older version stops counting after a new edit.
            4 -> db.pendingRecords.count { record ->
                db.getMeta("error:r:${record.uuid}") == record.updatedAt.toString()
            } + db.pendingTombstones.count { tombstone ->
                db.getMeta("error:d:${tombstone.uuid}") == tombstone.deletedAt.toString()
            }

            else -> db.queryRecordsFiltered(null, null).size
        }
    }
}

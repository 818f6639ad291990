package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import org.json.JSONObject

/**
 * Queries are selected by kind, and the result type depends on kind, so callers must cast it.
 */
class PendingSyncQuery(
    private val holder: BookkeepingSyncer,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val db = holder.database
        return when (kind) {
            0 -> {
                // The time is read once, so the whole task uses the same now.
                val now = System.currentTimeMillis()
                db.inTransaction(TimedDatabaseTask(db, now, 0))
                Unit
            }

            // When no cursor is stored, the result is an empty object rather than null.
            1 -> JSONObject(db.getMeta("cursor") ?: "{}")

            2 -> db.getPendingRecords().any { record ->
                db.isFutureTimestampError(record.uuid, record.updatedAt, "r")
            } || db.getPendingTombstones().any { tombstone ->
                db.isFutureTimestampError(tombstone.uuid, tombstone.deletedAt, "d")
            }

            3 -> db.getConflictUuids().any { uuid ->
                db.getMeta("conflict_reason:$uuid") == "SERVER_CLOCK_SKEW"
            }

            // An error counts only while its stored timestamp equals the item's current updatedAt
            // or deletedAt. Editing the item again drops it from this count.
            4 -> db.getPendingRecords().count { record ->
                db.getMeta("error:r:${record.uuid}") == record.updatedAt.toString()
            } + db.getPendingTombstones().count { tombstone ->
                db.getMeta("error:d:${tombstone.uuid}") == tombstone.deletedAt.toString()
            }

            else -> db.queryRecordsFiltered(null, null).size
        }
    }
}

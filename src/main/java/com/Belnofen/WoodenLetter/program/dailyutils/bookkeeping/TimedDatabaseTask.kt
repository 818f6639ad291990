package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/**
 * Run inside a transaction before an upload: every pending record and tombstone whose last upload
 * was refused for a future timestamp is moved back to [now], so that it is sent again. Uuids with
 * a stored conflict are left alone.
 */
internal class TimedDatabaseTask(
    private val db: BookkeepingDatabase,
    private val now: Long,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val conflicts = db.conflictUuids.toSet()
        db.pendingRecords.forEach {
            BookkeepingDatabase.resolveFutureDeletion(conflicts, db, now, it.uuid, it.updatedAt, false)
        }
        db.pendingTombstones.forEach {
            BookkeepingDatabase.resolveFutureDeletion(conflicts, db, now, it.uuid, it.deletedAt, true)
        }
    }
}

/*
 * Deletes one habit-day row for an archived record inside a single transaction, holding the
 * store's monitor so other code synchronizing on it cannot interleave. It returns false when the
 * row is already gone and true after a committed delete. It throws DailyStateException, rolling
 * back, when the row exists but no longer matches the record. Listeners are notified only after a
 * successful commit.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock

class DeleteHabitDayAction(
    val viewModel: ArchivedRecordViewModel
) {
    fun deleteHabitDay(): Boolean {
        val store = DailyDashboardStore.getInstance(viewModel.getApplication())
        val record = viewModel.record
        return synchronized(store) {
            StorageTrace.prepare()
            val startedAt = SystemClock.elapsedRealtime()
            StorageTrace.log("transaction_start", "store=" + StorageTrace.describe(store), null)
            val db = store.writableDatabase
            db.beginTransaction()
            val deleted = try {
                try {
                    val exists = db.rawQuery(
                        "SELECT 1 FROM habit_days WHERE habit_id=? AND local_date=?",
                        arrayOf(record.habitId, record.date)
                    ).use { it.moveToFirst() }
                    // A missing row is not an error: the transaction still commits with no change
                    // and the method returns false.
                    val removed = if (!exists) {
                        false
                    } else {
                        // The day may only go while its habit is archived and neither revision has changed.
                        if (db.delete(
                                "habit_days",
                                "habit_id=? AND local_date=? AND revision=? AND completed=? AND EXISTS(SELECT 1 FROM habits h WHERE h.id=habit_days.habit_id AND h.archived_date IS NOT NULL AND h.revision=?)",
                                arrayOf(record.habitId, record.date, record.revision.toString(), if (record.completed) "1" else "0", record.habitRevision.toString())
                            ) != 1
                        ) {
                            // A mismatch in completed also lands here; for example, a record
                            // holding revision 3 against a stored revision 4 deletes 0 rows, and
                            // the rollback below leaves the row in place.
                            throw DailyStateException()
                        }
                        true
                    }
                    db.setTransactionSuccessful()
                    removed
                } catch (e: Exception) {
                    StorageTrace.log("transaction_failed", "store=" + StorageTrace.describe(store), e)
                    throw e
                }
            } catch (e: Throwable) {
                // Without setTransactionSuccessful, endTransaction rolls back; if ending itself
                // fails, that error replaces the original one.
                try {
                    db.endTransaction()
                    StorageTrace.log(
                        "transaction_end",
                        "store=" + StorageTrace.describe(store) + " committed=false elapsedMs=" + (SystemClock.elapsedRealtime() - startedAt),
                        null
                    )
                } catch (endError: Exception) {
                    StorageTrace.log("transaction_end_failed", "store=" + StorageTrace.describe(store), endError)
                    throw endError
                }
                throw e
            }
            try {
                db.endTransaction()
                StorageTrace.log(
                    "transaction_end",
                    "store=" + StorageTrace.describe(store) + " committed=true elapsedMs=" + (SystemClock.elapsedRealtime() - startedAt),
                    null
                )
            } catch (e: Exception) {
                StorageTrace.log("transaction_end_failed", "store=" + StorageTrace.describe(store), e)
                throw e
            }
            // Notifying only after endTransaction means observers never see a change that could
            // still roll back.
            if (deleted) {
                store.notifyChanged()
            }
            deleted
        }
    }
}

/*
 * Loads the habit rows for the edited day on the IO dispatcher. It reads the habits and their day
 * records in one store transaction and turns each active record into an edit row, where done and
 * originalDone both start at the stored value. A commit and a rollback each log an end event with
 * the elapsed time.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the active rows of the day in a logged transaction, holding the store's lock.
suspend fun ImageColorPickerFragment.loadRows(before: DailyDayEditState): List<DailyDayEditRow> =
    withContext(Dispatchers.IO) {
        val helper = database
        val date = before.date
        // Locking on the store object makes this transaction wait for any other code that
        // synchronizes on the same instance.
        val active = synchronized(helper) {
            StoreTrace.prepare()
            val start = SystemClock.elapsedRealtime()
            StoreTrace.log("transaction_start", "store=" + StoreTrace.storeName(helper))
            val db = helper.writableDatabase
            db.beginTransaction()
            val result = try {
                try {
                    // If requireDate throws, the transaction ends uncommitted and the exception
                    // reaches refresh as a load failure.
                    date.requireDate()
                    val rows = DailyStatisticsStore.queryHabitDays(
                        db, date, DailyStatisticsStore.queryHabits(db), false
                    ).filter { it.isActive }
                    db.setTransactionSuccessful()
                    rows
                } catch (e: Exception) {
                    StoreTrace.log("transaction_failed", "store=" + StoreTrace.storeName(helper), e)
                    throw e
                }
            } catch (e: Throwable) {
                try {
                    db.endTransaction()
                    StoreTrace.log(
                        "transaction_end",
                        "store=" + StoreTrace.storeName(helper) + " committed=false elapsedMs="
                            + (SystemClock.elapsedRealtime() - start)
                    )
                } catch (e1: Exception) {
                    StoreTrace.log("transaction_end_failed", "store=" + StoreTrace.storeName(helper), e1)
                    throw e1
                }
                throw e
            }
            // This end runs outside the first try, so a failure here is logged once as
            // transaction_end_failed and is not also treated as a rollback.
            try {
                db.endTransaction()
                StoreTrace.log(
                    "transaction_end",
                    "store=" + StoreTrace.storeName(helper) + " committed=true elapsedMs="
                        + (SystemClock.elapsedRealtime() - start)
                )
            } catch (e: Exception) {
                StoreTrace.log("transaction_end_failed", "store=" + StoreTrace.storeName(helper), e)
                throw e
            }
            result
        }
        active.map { state ->
            DailyDayEditRow(
                id = state.habit.id,
                name = state.habit.name,
                preset = state.habit.preset,
                source = state.source,
                originalDone = state.done,
                done = state.done,
                revision = state.revision,
                habitRevision = state.habit.revision
            )
        }
    }

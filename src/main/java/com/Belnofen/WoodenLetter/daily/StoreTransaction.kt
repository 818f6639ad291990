/*
 * Runs a month's progress query inside one SQLite transaction and logs its start, any failure, and
 * its end with the elapsed time. The lock on the store makes calls on one instance run one at a
 * time.
 */
package com.Belnofen.WoodenLetter.daily

import android.os.SystemClock

/**
 * Builds the days of [month] inside a database transaction, tracing its start, failure and end.
 */
fun DailyStatisticsStore.transaction(month: String, filter: String?): LinkedHashMap<String, DayProgress> {
    val thisRef_ = this
    synchronized(thisRef_) {
        DailyTrace.prepare()
        val t0 = SystemClock.elapsedRealtime()
        DailyTrace.log("transaction_start", "store=${DailyTrace.storeName(thisRef_)}", null)
        val db = thisRef_.writableDatabase
        db.beginTransaction()
        var committed = false
        try {
            val result = try {
                month.parseDateToCalendar()
                val habits = DailyStatisticsStore.queryHabits(db)
                val days = DailyStatisticsStore.monthProgress(db, habits, month, filter)
                db.setTransactionSuccessful()
                // Set only after marking success, so the end log shows committed=false whenever
                // the query threw.
                committed = true
                days
            } catch (e: Exception) {
                DailyTrace.log("transaction_failed", "store=${DailyTrace.storeName(thisRef_)}", e)
                throw e
            }
            return result
        } finally {
            // endTransaction commits if the transaction was marked successful and rolls back
            // otherwise; an exception thrown here replaces any exception already leaving the try
            // block.
            try {
                db.endTransaction()
                DailyTrace.log(
                    "transaction_end",
                    "store=${DailyTrace.storeName(thisRef_)} committed=$committed elapsedMs=${SystemClock.elapsedRealtime() - t0}",
                    null
                )
            } catch (e: Exception) {
                DailyTrace.log("transaction_end_failed", "store=${DailyTrace.storeName(thisRef_)}", e)
                throw e
            }
        }
    }
}

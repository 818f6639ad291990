package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.content.Context
import android.util.Log
import app.payment.AppUtils
import app.util.buildDaySummaries
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDatabase
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import java.util.Calendar
import java.util.TimeZone

/** Reads this week's expenses of the current ledger into the expense widget's seven days. */
object ExpenseWidgetRepository {
    fun loadSnapshot(context: Context, now: Long = System.currentTimeMillis()): BookkeepingWidgetSnapshot {
        val zone = TimeZone.getDefault()
        // Non-members get the empty week and the database is never opened.
        if (!WidgetUpdater.isMember()) return buildDaySummaries(emptyList(), now, zone)
        val appContext = context.applicationContext
        val weekStart = AppUtils.getWeekRange(now, zone).starts.first()
        // The whole of today is included, up to the last millisecond before tomorrow.
        val endOfToday = Calendar.getInstance(zone).apply {
            timeInMillis = AppUtils.startOfDay(now, zone)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis - 1
        val entries = try {
            BookkeepingDatabase(appContext, FeatureScopeRegistry.resolveScope("bookkeeping")).use { database ->
                database.migrateLegacyDatabase(appContext)
                // Type 0 is an expense.
                database.queryRecordsFiltered(weekStart, endOfToday, 0).map {
                    BookkeepingWidgetEntry(it.timestamp, it.amountCent, it.categoryName, it.note)
                }
            }
        } catch (e: Exception) {
            // An unreadable ledger shows as a week without records.
            Log.e("BkExpenseWidget", "Unable to read this week's expenses", e)
            emptyList()
        }
        return buildDaySummaries(entries, now, zone)
    }
}

/*
 * Builds the bookkeeping composition snapshot from the records between the start of the current
 * month and the end of today, and keeps the last good snapshot for each scope.
 * loadCachedComposition resolves the scope and calls loadComposition. It caches the result only if
 * the scope is still the same, and on any exception it falls back to a cached or empty snapshot.
 * When WidgetUpdater.isMember() is false, both methods return an empty snapshot without opening
 * the database. The scope is checked before and after the query, so a read that overlaps a scope
 * change throws instead of returning the old scope's data.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.content.Context
import android.util.Log
import app.error.Base64Decoder
import app.payment.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDatabase
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the current month's records into a composition snapshot for the widget.
 */
object BookkeepingCompositionLoader {
    private const val TAG = "BkCompositionWidget"

    /**
     * Keyed by scope string; an entry is written only after a successful read whose scope did not
     * change, and nothing here removes entries.
     */
    private val cache = ConcurrentHashMap<String, BookkeepingCompositionSnapshot>()

    /**
     * Throws IllegalStateException when the resolved scope changes mid-read; callers wanting a
     * fallback go through loadCachedComposition.
     */
    fun loadComposition(
        context: Context,
        atMillis: Long = System.currentTimeMillis(),
        scope: String = FeatureScopeRegistry.resolveScope("bookkeeping")
    ): BookkeepingCompositionSnapshot {
        val appContext = context.applicationContext
        val zoneId = TimeZone.getDefault()
        if (!WidgetUpdater.isMember()) {
            return Base64Decoder.buildSnapshot(emptyList(), atMillis, zoneId, "", "")
        }

        val monthStart = AppUtils.startOfMonth(atMillis, zoneId)
        val todayStart = AppUtils.startOfDay(atMillis, zoneId)
        val todayCal = Calendar.getInstance(zoneId)
        todayCal.timeInMillis = todayStart
        todayCal.add(Calendar.DAY_OF_YEAR, 1)
        // Calendar.add moves by a calendar day rather than 24 hours, so DST days still line up;
        // minus 1 ms gives today's last millisecond, e.g. 00:00 plus one day minus 1 ms is
        // 23:59:59.999.
        val endTime = todayCal.timeInMillis - 1

        // use closes the database whether the block returns or throws.
        BookkeepingDatabase(appContext, scope).use { database ->
            database.migrateLegacyDatabase(appContext)
            if (FeatureScopeRegistry.resolveScope("bookkeeping") != scope) {
                throw IllegalStateException("Bookkeeping account changed during read")
            }
            val records = database.queryRecordsFiltered(monthStart, endTime, 0)
            val entries = ArrayList<BookkeepingWidgetEntry>(records.size)
            for (record in records) {
                entries.add(
                    BookkeepingWidgetEntry(
                        record.timestamp,
                        record.amountCent,
                        record.categoryName,
                        record.note
                    )
                )
            }
            if (FeatureScopeRegistry.resolveScope("bookkeeping") != scope) {
                throw IllegalStateException("Bookkeeping account changed during read")
            }
            return Base64Decoder.buildSnapshot(
                entries,
                atMillis,
                zoneId,
                appContext.getString(R.string.bk_comp_others),
                appContext.getString(R.string.bk_comp_uncategorized)
            )
        }
    }

    fun loadCachedComposition(
        context: Context,
        atMillis: Long = System.currentTimeMillis()
    ): BookkeepingCompositionSnapshot {
        if (!WidgetUpdater.isMember()) {
            return Base64Decoder.buildSnapshot(emptyList(), atMillis, TimeZone.getDefault(), "", "")
        }
        val scope = FeatureScopeRegistry.resolveScope("bookkeeping")
        return try {
            loadComposition(context, atMillis, scope).also {
                if (FeatureScopeRegistry.resolveScope("bookkeeping") != scope) {
                    throw IllegalStateException("Bookkeeping account changed during read")
                }
                cache[scope] = it
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unable to read monthly composition", e)
            // Looks up the cache by the scope current at failure time, which can differ from the
            // scope that was being read.
            cache[FeatureScopeRegistry.resolveScope("bookkeeping")]
                ?: Base64Decoder.buildSnapshot(emptyList(), atMillis, TimeZone.getDefault(), "", "")
        }
    }

}

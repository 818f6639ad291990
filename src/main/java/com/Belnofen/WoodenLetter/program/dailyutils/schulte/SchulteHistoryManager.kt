/*
 * Stores Schulte training records and settings as Gson JSON in SettingsStore and derives summary
 * statistics from the records. Blank or unparseable stored text reads back as an empty list or as
 * default SchulteSettings. saveRecords and mergeBackup both hold stateLock, so a merge's read,
 * combine and write cannot interleave with a record save. saveSettings and the reads take no lock.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object SchulteHistoryManager {

    private val gson = Gson()

    /** Held while the stored records are read for a backup. */
    val stateLock = Any()

    /**
     * Each access reads and parses storage again; the JvmName keeps this getter from clashing with
     * the getRecordsList() function on the JVM.
     */
    @get:JvmName("recordsListView") val recordsList: List<SchulteRecord> get() = getRecordsList()

    fun saveRecords(records: List<SchulteRecord>) = synchronized(stateLock) {
        SettingsStore.getInstance().putString("key_schulte_records_list_v1", gson.toJson(records))
    }

    fun saveSettings(settings: SchulteSettings) =
        SettingsStore.getInstance().putString("key_schulte_settings_v1", gson.toJson(settings))

    fun getStatistics(): SchulteStats2 {
        val recList = getRecordsList()
        if (recList.isEmpty()) {
            return SchulteStats2(0, 0, 0, 0, emptyMap(), 0, emptyMap(), emptyList())
        }

        val totalSessions = recList.size
        val validRecords = recList.filter { it.isCompleted }
        val totalCompleted = validRecords.size
        // The percentage is truncated: 2 completed out of 3 gives 66.
        val completionRate = if (totalSessions > 0) ((totalCompleted.toFloat() / totalSessions) * 100).toInt() else 0
        val avgTimeMillis = if (validRecords.isNotEmpty()) validRecords.map { it.timeMillis }.average().toLong() else 0L

        // Best times come only from completed records, so a dimension with no completion has no
        // entry; the counts below include incomplete sessions.
        val bestTimesByDim = validRecords
            .groupBy { it.gridDimension }
            .mapValues { entry -> entry.value.minOfOrNull { it.timeMillis } ?: 0L }

        val countsByDim = recList
            .groupBy { it.gridDimension }
            .mapValues { entry -> entry.value.size }

        // The streak counts back one day at a time from today, or from yesterday when today has no
        // record. Records on only the two previous days give 2, and any gap stops the count.
        var consecutiveDays = 0
        if (recList.isNotEmpty()) {
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val uniqueDates = recList.map { dateFormat.format(Date(it.timestamp)) }.distinct()
            val cal = Calendar.getInstance()
            val todayStr = dateFormat.format(cal.time)
            cal.add(Calendar.DAY_OF_YEAR, -1)
            val yesterdayStr = dateFormat.format(cal.time)

            if (uniqueDates.contains(todayStr) || uniqueDates.contains(yesterdayStr)) {
                val checkCal = Calendar.getInstance()
                if (!uniqueDates.contains(todayStr)) {
                    checkCal.add(Calendar.DAY_OF_YEAR, -1)
                }
                while (uniqueDates.contains(dateFormat.format(checkCal.time))) {
                    consecutiveDays++
                    checkCal.add(Calendar.DAY_OF_YEAR, -1)
                }
            }
        }

        val displayFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        val indexFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val trend = mutableListOf<Pair<String, Long>>()
        // Seven entries, oldest first, from six days ago to today; a day with no completed records
        // averages 0.
        for (i in 6 downTo 0) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -i)
            val keyDate = indexFormat.format(cal.time)
            val labelDate = displayFormat.format(cal.time)

            val dayRecords = validRecords.filter { indexFormat.format(Date(it.timestamp)) == keyDate }
            val avgMillis = if (dayRecords.isNotEmpty()) dayRecords.map { it.timeMillis }.average().toLong() else 0L
            trend.add(Pair(labelDate, avgMillis))
        }

        return SchulteStats2(
            totalTrainings = totalSessions,
            completedTrainings = totalCompleted,
            completionRatePercentage = completionRate,
            avgTimeMs = avgTimeMillis,
            bestTimeMsMap = bestTimesByDim.mapKeys { it.key.toString() },
            streakDays = consecutiveDays,
            difficultyDistribution = countsByDim,
            last7DaysTrend = trend
        )
    }

    fun getRecordsList(): List<SchulteRecord> {
        val json = SettingsStore.getInstance().prefs.getString("key_schulte_records_list_v1", "")
        if (json.isNullOrBlank()) return emptyList()
        return try {
            // The TypeToken keeps the element type through erasure so Gson builds SchulteRecord
            // objects; a JSON body of null yields null, which becomes an empty list.
            val token = object : TypeToken<MutableList<SchulteRecord>>() {}.type
            gson.fromJson<List<SchulteRecord>>(json, token) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun getSettings(): SchulteSettings {
        val json = SettingsStore.getInstance().prefs.getString("key_schulte_settings_v1", "")
        if (json.isNullOrBlank()) return SchulteSettings()
        return try {
            gson.fromJson(json, SchulteSettings::class.java) ?: SchulteSettings()
        } catch (_: Exception) {
            SchulteSettings()
        }
    }

    /**
     * Holds both the object's monitor and stateLock for the whole read, merge and write.
     */
    @Synchronized
    fun mergeBackup(backup: SchulteBackup): Int {
        synchronized(stateLock) {
        // Local records come first, so when an id appears in both, the local copy is kept and the
        // backup's copy is dropped.
        val current = getRecordsList()
        // Keep the first record per id, then reorder the combined list
        val merged = (current + backup.records)
            .distinctBy { it.id }
            .sortedWith(RecordComparator())
        // Both keys go through one editor with a synchronous commit, so the records and the
        // backup's settings, which replace the local settings, are saved together.
        val saved = SettingsStore.getInstance().prefs.edit().apply {
            putString("key_schulte_records_list_v1", gson.toJson(merged))
            putString("key_schulte_settings_v1", gson.toJson(backup.settings))
        }.commit()
        // A false commit becomes an exception, which MergeBackupCoroutine turns into a failed
        // Result.
        if (!saved) throw IllegalStateException("本地保存失败，请重试")
        // With 10 local records and a backup of 8 that shares 5 ids, merged holds 13 and the
        // method returns 3.
        return merged.size - current.size
        }
    }
}

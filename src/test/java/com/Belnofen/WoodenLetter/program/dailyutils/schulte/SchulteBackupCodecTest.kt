/*
 * Round-trips Schulte records and settings through SchulteBackupCodec's JSON, checks that parsing
 * rejects duplicate ids, an unknown mode and a done record with too few correct, and checks the
 * seven-day chart that SchulteStats builds.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** O4: the training backup that the Schulte screen exports and imports, and its weekly chart. */
class SchulteBackupCodecTest {

    /**
     * Defaults keep correct equal to the fixed 9 beside it with done true, so each refused case
     * below changes one field.
     */
    private fun record(id: String, mode: String = GameMode.ASCENDING.key(), correct: Int = 9, done: Boolean = true) =
        SchulteRecord(id, 1_700_000_000_000L, 3, mode, 12_345L, correct, 9, 1, done, 900L, (1..9).toList(), null, "completed")

    @Test
    fun writtenBackupReadsBack() {
        val records = listOf(record("a"), record("b", correct = 4, done = false))
        val json = SchulteBackupCodec.serializeBackup(records, SchulteSettings(5, true, false))
        val backup = SchulteBackupCodec.parseBackup(json)
        assertEquals(records, backup.records)
        assertEquals(5, backup.settings.defaultDimension)
    }

    @Test
    fun inconsistentOrUnknownRecordsAreRefused() {
        val settings = SchulteSettings()
        for (bad in listOf(
            listOf(record("a"), record("a")),
            listOf(record("a", mode = "spiral")),
            listOf(record("a", correct = 8, done = true)),
        )) {
            val json = SchulteBackupCodec.serializeBackup(bad, settings)
            assertThrows(IllegalArgumentException::class.java) { SchulteBackupCodec.parseBackup(json) }
        }
    }

    @Test
    fun chartAveragesCompletedRunsPerDayOverTheLastWeek() {
        val now = System.currentTimeMillis()
        // Ids built from age and time stay distinct, and unfinished runs get 3 correct.
        fun run(daysAgo: Int, millis: Long, done: Boolean) =
            record("r$daysAgo$millis", done = done, correct = if (done) 9 else 3)
                .copy(timestamp = now - daysAgo * 86_400_000L, timeMillis = millis)
        val points = SchulteStats.buildDailyStats(
            listOf(run(0, 10_000L, true), run(0, 20_000L, true), run(0, 99_000L, false), run(2, 8_000L, true), run(9, 1L, true))
        )
        assertEquals(7, points.size)
        // Points run oldest first with today last: today holds two completed runs with the
        // unfinished one not counted, two days ago holds one, and the run nine days ago falls
        // outside.
        assertEquals(listOf(0, 0, 0, 0, 1, 0, 2), points.map { it.count })
        // (10,000 + 20,000) / 2 = 15,000; the unfinished 99,000 ms run is left out.
        assertEquals(15_000L, points[6].meanMillis)
        assertEquals(8_000L, points[4].meanMillis)
        assertEquals(null, points[5].meanMillis)
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** O4: the training backup that the Schulte screen exports and imports. */
class SchulteBackupCodecTest {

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
}

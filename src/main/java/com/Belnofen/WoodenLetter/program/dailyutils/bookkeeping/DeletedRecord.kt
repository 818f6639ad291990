/*
 * Holds one deleted entry: its uuid, deletion time, raw payload and, if available, the parsed
 * record.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class DeletedRecord(
    val uuid: String,
    val deletedAt: Long,
    val payload: String,
    val record: BookkeepingRecord?
)

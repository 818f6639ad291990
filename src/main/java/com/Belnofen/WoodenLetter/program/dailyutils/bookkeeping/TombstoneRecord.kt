/*
 * A deleted record's uuid, deletion time, server id and sync state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class TombstoneRecord(
    val uuid: String,
    val deletedAt: Long,
    val serverId: String,
    val syncState: Int,
)

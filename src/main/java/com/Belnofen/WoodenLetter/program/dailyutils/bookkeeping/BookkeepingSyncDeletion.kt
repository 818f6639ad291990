/*
 * Value type holding a uuid, serverId and deletedAt timestamp, compared by value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

data class BookkeepingSyncDeletion(
    val uuid: String,
    val serverId: String,
    val deletedAt: Long,
)

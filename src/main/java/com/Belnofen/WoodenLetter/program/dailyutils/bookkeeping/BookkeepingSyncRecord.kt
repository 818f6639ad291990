/*
 * Immutable sync form of one bookkeeping record; equality and copy cover all eleven fields, and
 * only currency may be null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

internal data class BookkeepingSyncRecord(
    val uuid: String,
    val serverId: String,
    val type: Int,
    val amountCent: Long,
    val currency: String?,
    val categoryId: String,
    val categoryName: String,
    val occurredAt: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val note: String
)

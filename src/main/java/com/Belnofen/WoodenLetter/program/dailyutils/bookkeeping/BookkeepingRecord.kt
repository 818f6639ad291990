package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** 记账记录 */
data class BookkeepingRecord(
    val id: Long = 0L,
    val recordType: Int,
    val amountCent: Long,          // 金额（分）
    val categoryId: String,
    val categoryName: String,
    val timestamp: Long,           // 发生时间
    val note: String,              // 备注
    val createdAt: Long = System.currentTimeMillis(),
    val uuid: String = "",
    val updatedAt: Long = 0L,      // 最后更新时间
    val currency: String = "CNY",  // 币种代码
    val syncState: Int = 0,        // 同步状态
    val serverId: String = ""
) {
    /** 收支类型（0 支出，1 收入），同 [recordType]。 */
    val type: Int
        get() = recordType

    companion object {
        const val TYPE_EXPENSE = 0
    }
}

/** The record under the name that the ledger code uses. */
typealias BillEntity = BookkeepingRecord

/** The record under the name that the home page uses. */
typealias BillRecord = BookkeepingRecord

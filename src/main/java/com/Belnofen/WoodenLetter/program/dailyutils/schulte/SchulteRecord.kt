/*
 * Holds the result of one Schulte grid session as an immutable value, with a fresh random UUID as
 * id unless one is given. The alias getters expose the same fields under other names, and
 * isSequenceComplete checks the stored numbers against the full ordered sequence.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import java.util.UUID

data class SchulteRecord(
    val id: String = UUID.randomUUID().toString(),
    val timestamp: Long,
    val gridDimension: Int,
    val modeKey: String,
    val timeMillis: Long,
    val correctCount: Int,
    val totalCount: Int,
    val errorCount: Int,    // 错误次数
    val isCompleted: Boolean,
    val avgReactionTimeMs: Long,
    val numbers: List<Int>?,
    val timeLimitMillis: Long?,
    val endReason: String?
) {
    /**
     * numbers 是否恰好为 1 到 gridDimension² 的升序序列
     */
    val correctUnits: Int get() = correctCount
    val errorUnits: Int get() = errorCount
    val totalUnits: Int get() = totalCount
    val gridSize: Int get() = gridDimension
    val mode: Int get() = SchulteStats.gridOrderFromKey(modeKey).code()
    val isFinished: Boolean get() = isCompleted
    val completed: Boolean get() = isCompleted

    fun isSequenceComplete(): Boolean {
        // A null numbers list counts as incomplete instead of throwing.
        val nums = numbers ?: return false
        val expectedSize = gridDimension * gridDimension
        if (nums.size != expectedSize) return false
        
        val expectedSequence = (1..(gridDimension * gridDimension)).toList()
        // The check depends on order: for dimension 3 only 1 through 9 in exact order passes, and
        // 2,1,3,…,9 fails even though its size is right.
        return nums.toList() == expectedSequence
    }
}

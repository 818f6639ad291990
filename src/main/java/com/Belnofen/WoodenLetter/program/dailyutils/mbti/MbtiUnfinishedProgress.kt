/*
 * Keeps a snapshot of a partly answered test, the answers plus the 0-based question index, with
 * array-content equality because a data class would compare an IntArray by reference.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti

/**
 * 未完成测试的答题进度。
 *
 * equals / hashCode 只比较答案与当前题目索引，不比较 timestamp。
 */
data class MbtiUnfinishedProgress(
    val answers: IntArray,
    val currentIndex: Int,
    val timestamp: Long = System.currentTimeMillis()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MbtiUnfinishedProgress
        if (!answers.contentEquals(other.answers)) return false
        return currentIndex == other.currentIndex
    }

    override fun hashCode(): Int {
        // Answers [1, 2] hash to 994, so index 1 gives 994 * 31 + 1 = 30815.
        return answers.contentHashCode() * 31 + currentIndex
    }
}

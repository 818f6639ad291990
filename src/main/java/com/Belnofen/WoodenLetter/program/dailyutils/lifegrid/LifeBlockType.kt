package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid

/**
 * What one 72-day block of the life grid stands for, with its cell colour by day and by night.
 */
enum class LifeBlockType(private val title: String, private val dayColor: Int, private val nightColor: Int) {
    PAST("已度过", 0xFF9E9E9E.toInt(), 0xFF616161.toInt()),
    SLEEP("睡眠", 0xFF5C6BC0.toInt(), 0xFF7986CB.toInt()),
    WORK("工作", 0xFFEF6C00.toInt(), 0xFFFFA726.toInt()),
    CHILD("陪伴子女", 0xFFEC407A.toInt(), 0xFFF06292.toInt()),
    PARENTS("陪伴父母", 0xFF8E24AA.toInt(), 0xFFBA68C8.toInt()),
    RETIRED("退休", 0xFF00897B.toInt(), 0xFF4DB6AC.toInt()),
    SURPLUS("自由时间", 0xFF66BB6A.toInt(), 0xFF81C784.toInt());

    fun colorFor(isDark: Boolean): Int = if (isDark) nightColor else dayColor

    fun label(): String = title
}

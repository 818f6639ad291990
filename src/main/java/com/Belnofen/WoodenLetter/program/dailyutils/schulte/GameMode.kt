package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import com.Belnofen.WoodenLetter.R

/**
 * How the Schulte grid is played: [code] is kept in the training state, [key] in saved records
 * and backups, [description] is the mode's title.
 */
enum class GameMode(private val code: Int, private val key: String, private val description: String) {
    NUMBER(0, "number", "数字随机"),
    ASCENDING(1, "ascending", "顺序查找"),
    DESCENDING(2, "descending", "倒序查找"),
    TIME_TRIAL(3, "time_trial", "限时挑战");

    fun code(): Int = code
    fun iconRes(): Int = when (this) {
        NUMBER -> R.drawable.ic_schulte_grid
        ASCENDING -> R.drawable.arrow_up
        DESCENDING -> R.drawable.arrow_down
        TIME_TRIAL -> R.drawable.ic_baseline_timer_24
    }

    fun key(): String = key

    fun description(): String = description

    companion object {
        /** Other names of the same modes. */
        @JvmField
        val RANDOM = NUMBER
        @JvmField
        val TIME_ATTACK = TIME_TRIAL

        /** The mode kept under [code]; NUMBER for an unknown code. */
        @JvmStatic
        fun fromCode(code: Int): GameMode = entries.firstOrNull { it.code == code } ?: NUMBER
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss

/**
 * Head and tail counts of the coin toss screen. A toss is counted only when the flip that began it
 * lands: [begin] hands out a token, [complete] counts the landing for that token alone, and
 * [cancel] drops it.
 */
class CoinTossStats(heads: Long = 0L, tails: Long = 0L) {

    /** Token of one flip in progress. */
    class Toss internal constructor()

    var heads: Long = heads
        private set
    var tails: Long = tails
        private set

    private var current: Toss? = null

    val isTossing: Boolean
        get() = current != null

    fun begin(): Toss = Toss().also { current = it }

    /** Counts the landing of [toss]; false (nothing counted) when it is not the flip in progress. */
    fun complete(toss: Toss?, isHeads: Boolean): Boolean {
        if (toss == null || toss !== current) return false
        current = null
        if (isHeads) heads++ else tails++
        return true
    }

    fun cancel() {
        current = null
    }

    /** Clears both counts; false while a flip is in progress or when there is nothing to clear. */
    fun reset(): Boolean {
        if (isTossing || (heads == 0L && tails == 0L)) return false
        heads = 0L
        tails = 0L
        return true
    }
}

/*
 * Drives one CoinTossStats through a cancelled toss, a toss in progress and a finished one,
 * reading each call's boolean to see whether a landing counted or a reset was accepted, and the
 * getters to see which tally moved.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A landing counts only for the flip in progress, and counts clear only between flips. */
public class CoinTossStatsTest {
    @Test
    public void onlyTheCurrentFlipCountsAndResetWaitsForIt() {
        CoinTossStats stats = new CoinTossStats(0L, 0L);
        CoinTossStats.Toss first = stats.begin();
        stats.cancel();
        assertFalse(stats.complete(first, true));
        CoinTossStats.Toss second = stats.begin();
        assertFalse(stats.reset());
        assertTrue(stats.complete(second, false));
        // A second landing for the same toss is refused.
        assertFalse(stats.complete(second, false));
        assertEquals(0L, stats.getHeads());
        assertEquals(1L, stats.getTails());
        assertTrue(stats.reset());
        assertEquals(0L, stats.getTails());
    }
}

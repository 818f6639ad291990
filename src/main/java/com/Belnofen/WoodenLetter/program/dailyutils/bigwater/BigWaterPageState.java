/*
 * Lists the five screens the big-water lab can show. getEntries returns them in the order they are
 * declared.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BigWaterPageState {
    HOME,
    TESTING,
    POSTER,
    CALCULATOR,
    HISTORY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(BigWaterPageState.values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

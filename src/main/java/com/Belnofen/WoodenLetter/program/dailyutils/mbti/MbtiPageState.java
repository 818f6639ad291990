/*
 * Names the four views of the MBTI page: home, test in progress, report and history, in that
 * order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MbtiPageState {
    HOME,
    TESTING,
    REPORT,
    HISTORY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

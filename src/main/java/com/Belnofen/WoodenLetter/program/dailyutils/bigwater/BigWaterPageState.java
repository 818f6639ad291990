package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import o0O0OoO.OooO0O0_2;

public enum BigWaterPageState {
    HOME,
    TESTING,
    POSTER,
    CALCULATOR,
    HISTORY;

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final OooO0O0_2 $ENTRIES = app.util.OooO0O0_2.OooOOo(BigWaterPageState.values());

    public static OooO0O0_2 getEntries() {
        return $ENTRIES;
    }
}

package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import o0O0OoO.OooO0O0_2;

public enum BigWaterTrait {

    PRAGMATIC("务实"),

    GULPING("豪饮"),

    WELLNESS("养生"),

    RATIONAL("理智"),

    ICE("冰霜"),

    EXQUISITE("精致"),

    HAPPY("佛系"),

    MINIMALIST("极简");

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final OooO0O0_2 $ENTRIES = app.util.OooO0O0_2.OooOOo(BigWaterTrait.values());


    private final String title;

    BigWaterTrait ( String title) {
        this.title = title;

    }

    public static OooO0O0_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Fixed per constant: the label given in its declaration.
     */
    public final String getTitle() {
        return title;
    }

}

/*
 * Names the personality traits the lab can assign. Each constant carries a display title, and
 * getEntries returns the constants in declaration order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bigwater;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BigWaterTrait {

    PRAGMATIC("务实"),

    GULPING("豪饮"),

    WELLNESS("养生"),

    RATIONAL("理智"),

    ICE("冰霜"),

    EXQUISITE("精致"),

    HAPPY("佛系"),

    MINIMALIST("极简");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(BigWaterTrait.values());


    /**
     * This is set once per constant from the constructor argument and returned unchanged by
     * getTitle.
     */
    private final String title;

    BigWaterTrait ( String title) {
        this.title = title;

    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return title;
    }

}

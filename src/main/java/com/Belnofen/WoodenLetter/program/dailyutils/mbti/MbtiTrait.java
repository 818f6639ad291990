/*
 * Lists the eight MBTI preference letters, each with a display label read through getLabel().
 * MbtiDimension groups them into four opposing pairs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MbtiTrait {
    E("外向 Extraversion"),
    I("内向 Introversion"),
    S("实感 Sensing"),
    N("直觉 Intuition"),
    T("思考 Thinking"),
    F("情感 Feeling"),
    J("判断 Judging"),
    P("知觉 Perceiving");

    /**
     * The declaration order E, I, S, N, T, F, J, P keeps the two letters of each axis next to each
     * other.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;

    private MbtiTrait(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}

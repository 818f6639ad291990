/*
 * Pairs each of the four MBTI axes with a display title and its two opposing traits, codeA first
 * and codeB second. Callers can walk getEntries() in the order EI, SN, TF, JP and read both poles
 * of each axis as MbtiTrait values.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MbtiDimension {
    EI("能量来源 (外向 E / 内向 I)", MbtiTrait.E, MbtiTrait.I),
    SN("信息获取 (实感 S / 直觉 N)", MbtiTrait.S, MbtiTrait.N),
    TF("决策方式 (思考 T / 情感 F)", MbtiTrait.T, MbtiTrait.F),
    JP("生活态度 (判断 J / 知觉 P)", MbtiTrait.J, MbtiTrait.P);

    /**
     * Built once from values(), so it holds the constants as a read-only list in declaration
     * order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final MbtiTrait codeA;
    private final MbtiTrait codeB;
    private final String title;

    private MbtiDimension(String title, MbtiTrait codeA, MbtiTrait codeB) {
        this.title = title;
        this.codeA = codeA;
        this.codeB = codeB;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final MbtiTrait getCodeA() {
        return this.codeA;
    }

    public final MbtiTrait getCodeB() {
        return this.codeB;
    }

    public final String getTitle() {
        return this.title;
    }
}

/*
 * Ranks working conditions, each constant holding a fixed double factor, from 0.65 to 1.2, that
 * getValue returns; getEntries gives the constants in declaration order, built once from values().
 */
package cn.lanrofen.databinding.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkEnvironment {

    //工作环境
    HARMFUL(0.65D),//有害: 0.65
    REGRET(0.9D),//咬牙: 0.9
    NORMAL(1.0D),//普通: 1.0
    COMFORTABLE(1.2D);//舒适: 1.2

    private final double value;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(WorkEnvironment.values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    WorkEnvironment(double value) {
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

}

/*
 * Ranks education levels, each constant holding a fixed double factor that getValue returns;
 * getEntries gives the constants in declaration order as a Kotlin EnumEntries list built once from
 * values().
 */
package cn.lanrofen.databinding.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Education {
    //学历
    NO_DIPLOMA(1.3D),//无文凭: 1.3
    U(1.0D),//非985非211大学: 1.0
    PHD(0.65D),//博士博士后: 0.65
    TOP_U(0.65D),//985、211学历: 0.65
    TOP_U_PHD(0.5D);//985、211博士博士后: 0.5

    private final double value;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(Education.values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    Education(double value) {
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

}

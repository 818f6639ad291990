/*
 * Static lookup tables, filled once when the class loads, that turn enum ordinals into small case
 * numbers for switch statements. Each array is sized to its enum's ordinal count and starts at
 * zero, so any ordinal without an explicit entry maps to 0, which a switch sends to its default
 * branch.
 */
package app.learning;

import app.support.EnumSupport;

// Ordinal lookup tables used by switch statements.
public abstract class EnumIndexMaps {
    /**
     * Ordinal 0 maps to case 1 and ordinal 1 to case 2; every other ordinal maps to 0.
     */
    public static final int[] threeStateMap;
    /**
     * CalculatorType ordinals 0 through 7 map to cases 1 through 8 in the same order; for example
     * ordinal 3 gives case 4.
     */
    public static final int[] $SwitchMap$app$pridetro$CalculatorType;
    /**
     * Ordinal 2 maps to case 1 and ordinal 4 to case 2; ordinals 0, 1 and 3 map to 0.
     */
    public static final int[] fiveStateMap;

    static {
        int[] is = new int[EnumSupport.ordinals(3).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        threeStateMap = is;
        int[] is1 = new int[app.pridetro.CalculatorType.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[7] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pridetro$CalculatorType = is1;
        // is2 is built with the same two entries as threeStateMap.
        int[] is2 = new int[EnumSupport.ordinals(3).length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] is3 = new int[EnumSupport.ordinals(5).length];
        try {
            is3[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[4] = 2;
        } catch (NoSuchFieldError e) {}
        fiveStateMap = is3;
    }
}

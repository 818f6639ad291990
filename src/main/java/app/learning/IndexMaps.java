/*
 * Two ordinal-to-case tables for a five-constant enum, built once when the class loads; any
 * ordinal left unset maps to 0.
 */
package app.learning;

import app.support.EnumSupport;

// Ordinal lookup tables used by switch statements.
public abstract class IndexMaps {
    /**
     * Ordinal 4 maps to case 1, ordinal 0 to 2 and ordinal 1 to 3; ordinals 2 and 3 map to 0.
     */
    public static final int[] fiveStateOrder;
    /**
     * Ordinal 2 maps to case 1 and ordinal 4 to case 2, the same entries as
     * EnumIndexMaps.fiveStateMap.
     */
    public static final int[] fiveStateMap;

    static {
        int[] is = new int[EnumSupport.ordinals(5).length];
        try {
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        fiveStateOrder = is;
        int[] is1 = new int[EnumSupport.ordinals(5).length];
        try {
            is1[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 2;
        } catch (NoSuchFieldError e) {}
        fiveStateMap = is1;
    }
}

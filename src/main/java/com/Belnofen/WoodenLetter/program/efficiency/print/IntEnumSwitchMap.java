package com.Belnofen.WoodenLetter.program.efficiency.print;

import shared.EnumSupport;

// Case numbers for a switch over a five-value enum, indexed by ordinal
public abstract class IntEnumSwitchMap {
    public static final int[] MAPPING;

    static {
        // Ordinal 4 stays 0 and so matches no case.
        int[] is = new int[EnumSupport.values(5).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        MAPPING = is;
    }
}

/*
 * Maps PrintStage ordinals to switch case numbers: ordinal 4 maps to 1, 2 to 2 and 3 to 3. Every
 * other ordinal stays 0, which matches no case.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import pdf.PrintStage;

// Case numbers for a switch over PrintStage, indexed by ordinal
public abstract class PrintStageSwitchMap {
    public static final int[] $SwitchMap$pdf$PrintStage;

    static {
        // Sized from PrintStage.values(), so the array has one slot per ordinal.
        int[] is = new int[PrintStage.values().length];
        try {
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pdf$PrintStage = is;
    }
}

package com.Belnofen.WoodenLetter.daily;

import java.util.List;

/**
 * Utility helpers for validating font sizes and providing font-size presets.
 */
public abstract class FontSizeUtils {

    /**
     * Every preset lies inside the 6 to 40 range accepted below.
     */
    public static final List<Integer> presetSizes = kotlin.collections.CollectionsKt.listOf(new Integer[]{12, 14, 16, 18, 20, 24, 28});


    /**
     * @return true if [sizeSp] is a sane value for this app.
     */
    public static boolean isValidFontSize(float sizeSp) {
        // NaN and infinities fail; sizes from 6 to 40 sp inclusive pass, so 40 passes and 40.5
        // fails.
        return Math.abs(sizeSp) <= Float.MAX_VALUE && sizeSp >= 6f && sizeSp <= 40f;
    }


}

package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import app.math.PremiumConfigHelper;
import app.math.ToolUtils;

public abstract class ColorSpaceUtils {
    // Linear intensity for every sRGB-encoded byte value
    public static final double[] linearLookup = new double[256];

    static {
        for (int i = 0; i < 256; i++) {
            double normalized = ((double) i) / 255.0d;
            // Inputs up to 0.04045 use the linear segment; above it the power curve applies. Index
            // 0 maps to 0.0 and 255 to 1.0.
            linearLookup[i] = normalized <= 0.04045d ? normalized / 12.92d : Math.pow((normalized + 0.055d) / 1.055d, 2.4d);
        }
    }

    // Encodes a linear intensity as an sRGB byte value in 0..255
    public static int toSrgbByte(double linear) {
        // Clamping keeps out-of-range inputs in 0..255. For example, linear 0.5 gives 187.5 before
        // rounding.
        return ToolUtils.coerceInInt(PremiumConfigHelper.roundDoubleToInt(255.0d * (linear <= 0.0031308d ? linear * 12.92d : (Math.pow(linear, 1.0d / 2.4d) * 1.055d) - 0.055d)), 0, 255);
    }
}

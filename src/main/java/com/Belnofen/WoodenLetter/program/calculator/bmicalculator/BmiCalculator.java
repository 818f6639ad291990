/*
 * Computes a body mass index from weight and height in centimetres, stores it rounded to two
 * decimals in bmi, and maps it to one of four categories; classify calls computeBmi itself while
 * bmi is still 0.0.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class BmiCalculator
{
    private final float height;
    private final float weight;
    public double bmi;

    public BmiCalculator(final float height, final float weight) {
        this.height = height;
        this.weight = weight;
    }

    // Height is taken in centimetres, the result is rounded to two decimals
    void computeBmi() {
        // Locale.US fixes the decimal point as '.', so parseDouble can read the formatted text
        // back; 70 kg and 175 cm give 70 / 30625 * 10000 ≈ 22.857, stored as 22.86.
        final DecimalFormat format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        this.bmi = Double.parseDouble(format.format(this.weight * 1.0 / (this.height * this.height) * 10000.0));
    }

    BmiCategory classify() {
        if (this.bmi == 0.0) {
            this.computeBmi();
        }
        // Checks run from the top, so exactly 28.0 is OBESITY and exactly 24.0 is TOO_HEAVY, while
        // anything below 18.5 falls through to TOO_LIGHT.
        if (this.bmi >= 28.0) {
            return BmiCategory.OBESITY;
        }
        if (this.bmi >= 24.0 && this.bmi <= 28.0) {
            return BmiCategory.TOO_HEAVY;
        }
        if (this.bmi >= 18.5 && this.bmi <= 24.0) {
            return BmiCategory.NORMAL;
        }
        return BmiCategory.TOO_LIGHT;
    }

    public enum BmiCategory
    {
        TOO_LIGHT,
        NORMAL,
        TOO_HEAVY,
        OBESITY;
    }
}

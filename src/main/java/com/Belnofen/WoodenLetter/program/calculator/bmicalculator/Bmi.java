/*
 * Computes body mass index from a height in centimetres and a weight, rounds it to two decimals,
 * and maps it to one of four categories; getCategory computes lazily when bmi is still zero.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class Bmi {
    public double bmi;
    private final float height;
    private final float weight;

    public Bmi(float height, float weight) {
        this.height = height;
        this.weight = weight;
    }

    void calculate() {
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Multiplying by 10000 converts centimetres to metres: weight 70, height 175 gives 70 /
        // 30625 * 10000 = 22.857, formatted "22.86" and parsed back as 22.86.
        double tempBmi = weight * 1.0 / (height * height) * 10000.0;
        bmi = Double.parseDouble(decimalFormat.format(tempBmi));
    }

    BmiCategory getCategory() {
        // A zero bmi means not yet computed; a zero weight keeps bmi at zero, so it is recomputed
        // on each call.
        if (bmi == 0) calculate();

        // Checks run from the top, so exactly 28 gives OBESITY and exactly 24 gives TOO_HEAVY;
        // 22.86 falls to NORMAL.
        if (bmi >= 28) {
            return BmiCategory.OBESITY;
        } else if (bmi >= 24 && bmi <= 28) {
            return BmiCategory.TOO_HEAVY;
        } else if (bmi >= 18.5 && bmi <= 24) {
            return BmiCategory.NORMAL;
        } else {
            return BmiCategory.TOO_LIGHT;
        }
    }

    public enum BmiCategory {
        TOO_LIGHT, NORMAL, TOO_HEAVY, OBESITY
    }
}

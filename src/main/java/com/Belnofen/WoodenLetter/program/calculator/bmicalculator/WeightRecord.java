/*
 * Immutable weight measurement with validation and BMI arithmetic. The constructor rejects a
 * weight outside 1–300 kg, a height outside 30–300 cm, a negative time, and a null note or one
 * longer than 500 characters.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import app.capture.AppSortComparator;

public final class WeightRecord {
    public static final AppSortComparator formatter = new AppSortComparator(2);
    public final double heightCm;
    public final long measuredAt;
    public final String note;
    public final long recordId;
    public final double weightKg;

    public WeightRecord(long id, double weight, double height, long measuredAt, String note) {
        if (!isValidWeight(weight) || !isValidHeight(height) || measuredAt < 0 || note == null || note.length() > 500) {
            throw new IllegalArgumentException("Invalid measurement");
        }
        this.recordId = id;
        this.weightKg = weight;
        this.heightCm = height;
        this.measuredAt = measuredAt;
        this.note = note;
    }

    /**
     * Inverts BMI = kg / m², so weight = (cm / 100)² × bmi; for 180 cm and BMI 22 that is 3.24 ×
     * 22 = 71.28. An invalid height, or a non-positive or non-finite BMI, gives NaN.
     */
    public static double weightFromBmi(double bmi, double height) {
        if (!isValidHeight(height) || Double.isNaN(bmi) || Double.isInfinite(bmi) || bmi <= 0.0d) {
            return Double.NaN;
        }
        return Math.pow(height / 100.0d, 2.0d) * bmi;
    }

    public static boolean isValidHeight(double height) {
        return !Double.isNaN(height) && !Double.isInfinite(height) && height >= 30.0d && height <= 300.0d;
    }

    public static boolean isValidWeight(double weight) {
        return !Double.isNaN(weight) && !Double.isInfinite(weight) && weight >= 1.0d && weight <= 300.0d;
    }

    public final double calculateBmi() {
        // For 70 kg and 175 cm: 70 / 1.75² = 70 / 3.0625 ≈ 22.86.
        return this.weightKg / Math.pow(this.heightCm / 100.0d, 2.0d);
    }
}

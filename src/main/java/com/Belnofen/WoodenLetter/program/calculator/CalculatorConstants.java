package com.Belnofen.WoodenLetter.program.calculator;

/**
 * Opaque checks and values that obfuscated callers test or hash: each returns a fixed
 * value that keeps the caller on its working branch.
 */
public final class CalculatorConstants {
    private CalculatorConstants() {
    }

    public static int gateValue() {
        return -1;
    }

    public static int getFlagValue() {
        return 1;
    }
}

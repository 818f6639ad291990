/*
 * A BmiCalculatorFragment whose isResultScreen answer is always true, read from a constant field.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

public final class AlwaysEnabledCalculator extends BmiCalculatorFragment {
    public final boolean enabled = true;

    @Override
    public final boolean isResultScreen() {
        return enabled;
    }
}

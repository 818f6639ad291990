/*
 * Maps each rate type to the rate SalaryCalculator applies; the zero rate of EXEMPT makes solveNet
 * search only one range.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import java.math.BigDecimal;

public enum TaxRateType {
    REDUCED("0.01"), STANDARD("0.03"), EXEMPT("0.00");

    private final BigDecimal rate;
    TaxRateType(String v) { rate = new BigDecimal(v); }

    public static BigDecimal getRate(TaxRateType t) { return t.rate; }
}

/*
 * Maps each city tier to a fixed rate that SalaryCalculator.computeDetail multiplies into the
 * payable amount.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import java.math.BigDecimal;

public enum CityTier {
    URBAN("0.035"), TOWN("0.025"), OTHER("0.005");

    private final BigDecimal halfRate;
    CityTier(String v) { halfRate = new BigDecimal(v); }

    public static BigDecimal getHalfRate(CityTier t) { return t.halfRate; }
}

package com.Belnofen.WoodenLetter.app.share;

import java.math.BigDecimal;

/**
 * The yearly figures of one annual settlement: wage income, tax-exempt income, personal social
 * insurance and housing fund, special additional deductions, serious-illness medical deduction,
 * other deductions, tax relief and the tax already prepaid.
 */
public final class AnnualTaxInput {
    public BigDecimal income;
    public BigDecimal exempt;
    public BigDecimal social;
    public BigDecimal special;
    public BigDecimal medical;
    public BigDecimal other;
    public BigDecimal relief;
    public BigDecimal paid;
}

/*
 * Holds one annual settlement result: the bracket applied, the deduction total, tax due, the
 * balance against tax already withheld, and income net of deductions and tax. The two constructors
 * fill the same fields by different rules, and calculateAnnualTax uses the six-argument one.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import bracket.TaxBracket;

import java.math.BigDecimal;

public final class AnnualTaxResult {

    public final TaxBracket bracket;
    public final BigDecimal deductionTotal;
    public final BigDecimal taxDue;
    public final BigDecimal balance;
    public final BigDecimal netIncome;

    /**
     * 应纳税额可为负，负值部分计为应退税额。
     */
    public AnnualTaxResult(TaxBracket bracket, BigDecimal taxableIncome,
                           BigDecimal payableTax, BigDecimal income, BigDecimal deduction) {
        this.bracket = bracket;
        this.deductionTotal = taxableIncome;
        this.taxDue = payableTax.max(IncomeTaxCalculator.zero);
        // A negative payable amount gives zero taxDue and its absolute value as balance; e.g.
        // -120.00 gives taxDue 0.00 and balance 120.00.
        this.balance = payableTax.negate().max(IncomeTaxCalculator.zero);
        this.netIncome = income.subtract(deduction).subtract(this.taxDue);
    }

    public AnnualTaxResult(TaxBracket bracket, BigDecimal taxableIncome, BigDecimal taxDue,
                           BigDecimal withheldTax, BigDecimal salary, BigDecimal socialSecurity) {
        this.bracket = bracket;
        this.deductionTotal = taxableIncome;
        this.taxDue = taxDue;
        // A positive balance is tax still owed, and a negative one means withholding exceeded the
        // tax due.
        this.balance = taxDue.subtract(withheldTax);
        this.netIncome = salary.subtract(socialSecurity).subtract(taxDue);
    }
}

/*
 * Holds one line computed by SalaryCalculator: the values it is given plus derived totals, the tax
 * and the final net amount.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SalaryBreakdown {

    public final BigDecimal gross;          // 不含税金额
    public final BigDecimal bonus;          // 增值税额
    public final BigDecimal grossTotal;     // 价税合计
    public final BigDecimal pension;        // 按城市等级计算的附加税
    public final BigDecimal medical;        // 1.5% 附加费
    public final BigDecimal unemployment;   // 1% 附加费
    public final BigDecimal insuranceTotal; // 附加税费合计
    public final BigDecimal taxableBase;    // 应纳税所得额
    public final BigDecimal taxRate;        // 适用税率
    public final BigDecimal quickDeduction; // 速算扣除数
    public final BigDecimal floor;
    public final BigDecimal tax;            // 应纳税额
    public final BigDecimal netPay;         // 税后金额

    public SalaryBreakdown(BigDecimal gross, BigDecimal bonus,
                    BigDecimal pension, BigDecimal medical, BigDecimal unemployment,
                    BigDecimal taxableBase, BigDecimal taxRate, BigDecimal quickDeduction,
                    BigDecimal floor, int taxScale) {
        this.gross = gross;
        this.bonus = bonus;
        this.grossTotal = gross.add(bonus);
        this.pension = pension;
        this.medical = medical;
        this.unemployment = unemployment;
        this.insuranceTotal = pension.add(medical).add(unemployment);
        this.taxableBase = taxableBase;
        this.taxRate = taxRate;
        this.quickDeduction = quickDeduction;
        this.floor = floor;
        // Tax is taxableBase×taxRate−quickDeduction, floored at zero and rounded to taxScale; e.g.
        // 30000×0.30−2000 = 7000.00.
        this.tax = taxableBase.multiply(taxRate).subtract(quickDeduction).max(IncomeTaxCalculator.zero)
                .setScale(taxScale, RoundingMode.HALF_UP);
        // netPay subtracts insuranceTotal and tax from gross, not from grossTotal, so bonus does
        // not reduce it. At scale 16 the tax is practically unrounded, which the search in
        // SalaryCalculator relies on for its estimates.
        this.netPay = gross.subtract(insuranceTotal).subtract(tax);
    }
}

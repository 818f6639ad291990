/*
 * Checks the income tax rules with exact BigDecimal amounts: bracket lookup and bonus tax, the
 * cumulative basic deduction under each policy flag, the annual settlement, and the year-month
 * index that TaxRules uses to count deduction months.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax

import com.Belnofen.WoodenLetter.app.share.AnnualTaxInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import taxcheck.TaxRules
import java.math.BigDecimal

class IncomeTaxRulesTest {
    private fun yuan(s: String) = BigDecimal(s)

    @Test
    fun bracketsStayContinuousAndUseTheirQuickDeduction() {
        assertEquals(yuan("1080.00"), IncomeTaxCalculator.bracketFor(yuan("36000.00")).tax)
        // One cent past the 36000 boundary still gives 1080.00, so the higher bracket's quick
        // deduction keeps the tax continuous across the boundary.
        assertEquals(yuan("1080.00"), IncomeTaxCalculator.bracketFor(yuan("36000.01")).tax)
        val top = IncomeTaxCalculator.bracketFor(yuan("1000000.00"))
        assertEquals(yuan(".45"), top.rate)
        // 45% of 1000000 is 450000, and the quick deduction brings it down to 268080.
        assertEquals(yuan("268080.00"), top.tax)
        assertEquals(yuan("5790.00"), IncomeTaxCalculator.calculateBonusTax(yuan("60000"), true).tax)
    }

    @Test
    fun monthlyBasicDeductionFollowsTheChosenPolicy() {
        // Each expected value is 5000 a month, for 3, 7 and 12 months.
        assertEquals(yuan("15000.00"), IncomeTaxCalculator.cumulativeDeduction(1, 3, 7, false))
        assertEquals(yuan("35000.00"), IncomeTaxCalculator.cumulativeDeduction(2, 3, 7, true))
        assertEquals(yuan("60000.00"), IncomeTaxCalculator.cumulativeDeduction(3, 3, 7, true))
        assertThrows(IllegalArgumentException::class.java) { IncomeTaxCalculator.cumulativeDeduction(2, 3, 7, false) }
    }

    @Test
    fun annualSettlementGivesTaxRefundAndNetIncome() {
        val input = AnnualTaxInput().apply {
            income = yuan("200000"); social = yuan("20000"); special = yuan("24000")
            exempt = BigDecimal.ZERO; medical = BigDecimal.ZERO; other = BigDecimal.ZERO
            relief = BigDecimal.ZERO; paid = yuan("10000")
        }
        val result = IncomeTaxCalculator.calculateAnnualTax(input)
        // 60000 basic plus 20000 social plus 24000 special makes 104000, leaving 96000 taxable and
        // 7080 due. Less the 10000 paid, that is a 2920 refund, and 200000 − 20000 − 7080 leaves
        // 172920.
        assertEquals(yuan("104000.00"), result.deductionTotal)
        assertEquals(yuan("7080.00"), result.taxDue)
        assertEquals(yuan("-2920.00"), result.balance)
        assertEquals(yuan("172920.00"), result.netIncome)
    }

    @Test
    fun deductionMonthsCountFromYearMonthDates() {
        assertEquals(36, TaxRules.monthIndex(202603) - TaxRules.monthIndex(202303))
        // A month of 13 is rejected.
        assertThrows(IllegalArgumentException::class.java) { TaxRules.monthIndex(202613) }
    }
}

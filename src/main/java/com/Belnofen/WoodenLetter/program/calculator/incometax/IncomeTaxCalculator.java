/*
 * Computes annual comprehensive tax and separately taxed annual bonus tax from one progressive
 * table, and validates money amounts. calculateAnnualTax validates its inputs, sums the
 * deductions, picks a bracket through bracketFor and wraps everything in an AnnualTaxResult.
 * calculateBonusTax walks the same thresholds and rates but uses its own quick deductions.
 * requireMoney is the shared gate, returning each amount at scale 2. The static arrays are
 * parallel: thresholds has six entries and the other arrays seven, the last of which applies above
 * the final threshold.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import com.Belnofen.WoodenLetter.app.share.AnnualTaxInput;
import bracket.TaxBracket;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class IncomeTaxCalculator {
    public static final BigDecimal zero = new BigDecimal("0.00");
    public static final BigDecimal maxAmount = new BigDecimal("999999999999.99");
    public static final BigDecimal[] bracketThresholds = toBigDecimals("36000", "144000", "300000", "420000", "660000", "960000");
    public static final BigDecimal[] bracketRates = toBigDecimals(".03", ".10", ".20", ".25", ".30", ".35", ".45");
    public static final BigDecimal[] quickDeductions = toBigDecimals(
        "0", "2520", "16920", "31920", "52920", "85920", "181920");
    public static final BigDecimal[] bonusQuickDeductions = toBigDecimals(
        "0", "210", "1410", "2660", "4410", "7160", "15160");

    public static AnnualTaxResult calculateAnnualTax(AnnualTaxInput input) {
        BigDecimal salary = requireMoney(input.income, "年度工资");
        BigDecimal socialSecurity = requireMoney(input.social, "年度个人社保公积金");
        if (socialSecurity.compareTo(salary) > 0) {
            throw new IllegalArgumentException("年度个人扣款超过工资，请核实");
        }

        // A fixed 60000.00 is added to the validated deductions, so any deduction over the cap or
        // with more than two decimals fails here.
        BigDecimal totalDeduction = new BigDecimal("60000.00")
            .add(requireMoney(input.exempt, "年度免税收入"))
            .add(requireMoney(input.social, "年度个人社保公积金"))
            .add(requireMoney(input.special, "年度专项附加扣除"))
            .add(requireMoney(input.medical, "年度大病医疗扣除"))
            .add(requireMoney(input.other, "年度其他扣除"));
        // taxableIncome is negative when deductions exceed salary, and it is clamped to zero only
        // for the bracket lookup.
        BigDecimal taxableIncome = salary.subtract(totalDeduction);
        TaxBracket bracket = bracketFor(taxableIncome.max(zero));
        // Relief is subtracted from the bracket's tax and clamped at zero, so relief larger than
        // the tax yields 0.00 rather than a refund.
        BigDecimal payableTax = bracket.tax
            .subtract(requireMoney(input.relief, "年度减免税额")).max(zero);
        return new AnnualTaxResult(bracket, totalDeduction, payableTax,
            requireMoney(input.paid, "年度实际预缴"), salary, socialSecurity);
    }

    public static TaxBracket bracketFor(BigDecimal taxableIncome) {
        BigDecimal income = requireMoney(taxableIncome, "应纳税所得额");
        // Starting at the top index means income above 960000 falls into the last rate, 0.45.
        int index = bracketThresholds.length;
        for (int i = 0; i < bracketThresholds.length; i++) {
            // Thresholds are inclusive upper bounds: exactly 36000 uses index 0 (3%), while
            // 36000.01 uses index 1.
            if (income.compareTo(bracketThresholds[i]) <= 0) {
                index = i;
                break;
            }
        }
        // Example: 100000 selects index 1, and 100000×0.10−2520 = 7480.00. The result is floored
        // at zero and rounded half-up to two places.
        return new TaxBracket(income, bracketRates[index], quickDeductions[index],
            income.multiply(bracketRates[index]).subtract(quickDeductions[index]).max(zero)
                .setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Policy 1 counts 5000 per worked month, policy 3 returns a flat 60000.00, and any other
     * nonzero policy counts 5000 per calendar month. Every policy other than 1 requires
     * heightSpecialSupported. E.g. policy 2 with 7 calendar months gives 35000.00.
     */
    public static BigDecimal cumulativeDeduction(int deductionPolicy, int workedMonths, int calendarMonths,
                                                 boolean heightSpecialSupported) {
        if (workedMonths < 1 || workedMonths > 12) {
            throw new IllegalArgumentException("累计月数须为1至12");
        }
        if (calendarMonths < 1 || calendarMonths > 12) {
            throw new IllegalArgumentException("累计月数须为1至12");
        }
        if (workedMonths > calendarMonths) {
            throw new IllegalArgumentException("任职月数不能超过本年日历月数");
        }
        if (deductionPolicy == 0) {
            throw new IllegalArgumentException("请选择减除费用口径");
        }
        if (deductionPolicy != 1 && !heightSpecialSupported) {
            throw new IllegalArgumentException("请先确认特殊减除费用政策的适用资格");
        }
        if (deductionPolicy == 3) {
            return new BigDecimal("60000.00");
        }
        int months = deductionPolicy == 1 ? workedMonths : calendarMonths;
        return new BigDecimal("5000").multiply(BigDecimal.valueOf(months)).setScale(2);
    }

    public static BigDecimal requireMoney(BigDecimal amount, String label) {
        // Null, negative values and anything above maxAmount are rejected before rescaling.
        if (amount == null || amount.signum() < 0 || amount.compareTo(maxAmount) > 0) {
            throw new IllegalArgumentException(label.concat("必须在0至999999999999.99元之间"));
        }
        try {
            // UNNECESSARY throws when dropping digits would change the value, so 1.234 is rejected
            // while 1.2 becomes 1.20.
            return amount.setScale(2, RoundingMode.UNNECESSARY);
        } catch (ArithmeticException ex) {
            throw new IllegalArgumentException(label.concat("最多保留2位小数"));
        }
    }

    public static BigDecimal parseMoney(String value) {
        // The trimmed text may have up to 12 integer digits and 2 decimals, with no sign, exponent
        // or separators; 12.5 passes, while 12. and -1 fail.
        if (value == null || !value.trim().matches("[0-9]{1,12}(\\.[0-9]{1,2})?")) {
            throw new IllegalArgumentException("请输入非负金额，最多12位整数、2位小数");
        }
        return requireMoney(new BigDecimal(value.trim()), "金额");
    }

    public static BigDecimal[] toBigDecimals(String... raw) {
        BigDecimal[] result = new BigDecimal[raw.length];
        for (int i = 0; i < raw.length; i++) {
            result[i] = new BigDecimal(raw[i]);
        }
        return result;
    }

    public static TaxBracket calculateBonusTax(BigDecimal bonus, boolean separateBonusEligible) {
        BigDecimal amount = requireMoney(bonus, "全年一次性奖金");
        // Eligibility is checked after the amount is validated, so an invalid amount is reported
        // first.
        if (!separateBonusEligible) {
            throw new IllegalArgumentException("仅限符合条件的全年一次性奖金，每人每年一次");
        }
        // This is the same bracket walk as bracketFor, applied to the whole bonus; e.g. 50000
        // gives index 1, and 50000×0.10−210 = 4790.00.
        int index = bracketThresholds.length;
        for (int i = 0; i < bracketThresholds.length; i++) {
            if (amount.compareTo(bracketThresholds[i]) <= 0) {
                index = i;
                break;
            }
        }
        return new TaxBracket(amount, bracketRates[index], bonusQuickDeductions[index],
            amount.multiply(bracketRates[index]).subtract(bonusQuickDeductions[index]).max(zero)
                .setScale(2, RoundingMode.HALF_UP));
    }
}

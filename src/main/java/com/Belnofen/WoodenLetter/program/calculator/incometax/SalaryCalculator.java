/*
 * Turns amounts into SalaryBreakdown lines, either forward from a quoted amount or backward from a
 * wanted net amount. calculateBatch parses up to 100 lines. For each line it either calls solveNet
 * or applies the configured rate when the quote reaches the exempt threshold. computeDetail is the
 * single forward formula. solveNet runs searchGross over cent amounts, first across the exempt
 * range at rate zero and then across the taxable range, and searchGross calls computeDetail
 * repeatedly. All of these read the LaborConfig's inclusion, rate type, city tier and surcharge
 * flag.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import labor.LaborConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class SalaryCalculator {
    public static final BigDecimal exemptThreshold = new BigDecimal("1000.00");
    public static final BigDecimal deductionFloor = new BigDecimal("800.00");
    public static final BigDecimal deductionThreshold = new BigDecimal("4000.00");
    public static final BigDecimal deductionRatio = new BigDecimal("0.80");

    /**
     * Up to 20000 uses 20% with no fee, up to 50000 uses 30% less 2000, and anything above uses
     * 40% less 7000; tierRates and feeTiers share the index.
     */
    public static final BigDecimal[] tierThresholds = new BigDecimal[]{
        new BigDecimal("20000"), new BigDecimal("50000")
    };
    public static final BigDecimal[] tierRates = new BigDecimal[]{
        new BigDecimal("0.20"), new BigDecimal("0.30"), new BigDecimal("0.40")
    };
    public static final BigDecimal[] feeTiers = new BigDecimal[]{
        IncomeTaxCalculator.zero, new BigDecimal("2000"), new BigDecimal("7000")
    };
    public static final BigDecimal surchargeRate = new BigDecimal("0.015");
    public static final BigDecimal penaltyRate = new BigDecimal("0.01");

    /**
     * The cap in cents is 99999999999999, which fits in a long; longValueExact would throw
     * otherwise.
     */
    public static final long maxCents = IncomeTaxCalculator.maxAmount.movePointRight(2).longValueExact();
    /**
     * Used as an absolute tolerance of 0.04 on each side of the target net to bound the search
     * window.
     */
    public static final BigDecimal reserveRate = new BigDecimal("0.04");

    static {
        TaxRateType defaultRateType = TaxRateType.EXEMPT;
        CityTier defaultCityTier = CityTier.OTHER;
        Objects.requireNonNull(defaultRateType);
        Objects.requireNonNull(defaultCityTier);
    }

    public static List<SalaryBreakdown> calculateBatch(String input, boolean solveNet, LaborConfig conf) {
        if (input == null || input.trim().isEmpty()) {
            throw new IllegalArgumentException("empty batch");
        }
        // Trimming first drops leading and trailing blank lines, while the -1 limit keeps empty
        // interior lines, which then fail parseMoney.
        String[] lines = input.trim().split("\\R", -1);
        if (lines.length > 100) {
            throw new IllegalArgumentException("batch limit");
        }
        ArrayList<SalaryBreakdown> result = new ArrayList<SalaryBreakdown>(lines.length);
        for (String line : lines) {
            // Commas become dots, so 12,50 parses as 12.50, while 1,234.5 becomes 1.234.5 and
            // fails.
            BigDecimal amount = IncomeTaxCalculator.parseMoney(line == null ? null : line.replace(',', '.'));
            SalaryBreakdown breakdown;
            if (solveNet) {
                breakdown = solveNet(amount, conf);
            } else {
                TaxRateType rateType = conf.rateType;
                BigDecimal quote = IncomeTaxCalculator.requireMoney(amount, "quote");
                // 含税报价时，起征点按含税口径折算
                BigDecimal threshold = exemptThreshold;
                // For an inclusive quote the threshold is grossed up by the rate; e.g. STANDARD
                // gives 1000×1.03 = 1030.00.
                if (conf.inclusion == TaxInclusion.INCLUSIVE) {
                    threshold = threshold.multiply(BigDecimal.ONE.add(TaxRateType.getRate(rateType)));
                }
                // Quotes below the threshold are computed at rate zero, and the result is rounded
                // to two places.
                breakdown = computeDetail(quote,
                    quote.compareTo(threshold) >= 0 ? TaxRateType.getRate(rateType) : IncomeTaxCalculator.zero,
                    conf, 2);
            }
            result.add(breakdown);
        }
        return Collections.unmodifiableList(result);
    }

    public static SalaryBreakdown computeDetail(BigDecimal gross, BigDecimal taxRate,
                                                LaborConfig conf, int taxScale) {
        BigDecimal rawGross = gross;
        boolean inclusive = conf.inclusion == TaxInclusion.INCLUSIVE;
        boolean noInsurance = conf.surchargeExempt;

        // For an exclusive quote, payable is gross×rate. For an inclusive quote it is
        // gross×rate/(1+rate), e.g. 1030×0.03/1.03 = 30.00, and that amount is then removed from
        // the gross.
        BigDecimal afterPreTax = rawGross.multiply(taxRate);
        BigDecimal payable = inclusive
            ? afterPreTax.divide(BigDecimal.ONE.add(taxRate), taxScale, RoundingMode.HALF_UP)
            : afterPreTax.setScale(taxScale, RoundingMode.HALF_UP);

        if (inclusive) {
            rawGross = rawGross.subtract(payable);
        }

        // All three charges are proportional to payable, and surchargeExempt leaves only the
        // city-tier charge; e.g. payable 30.00 in the URBAN tier gives 1.05, 0.45 and 0.30.
        BigDecimal personal = payable.multiply(CityTier.getHalfRate(conf.cityTier))
            .setScale(taxScale, RoundingMode.HALF_UP);
        BigDecimal surcharge = noInsurance ? IncomeTaxCalculator.zero
            : payable.multiply(surchargeRate).setScale(taxScale, RoundingMode.HALF_UP);
        BigDecimal penalty = noInsurance ? IncomeTaxCalculator.zero
            : payable.multiply(penaltyRate).setScale(taxScale, RoundingMode.HALF_UP);

        // At 4000 or less, 800 is subtracted; above 4000, 80% is kept, e.g. 5000 becomes 4000. The
        // charges are then subtracted and the result is clamped at zero.
        BigDecimal preTaxable = (rawGross.compareTo(deductionThreshold) <= 0)
            ? rawGross.subtract(deductionFloor)
            : rawGross.multiply(deductionRatio);
        preTaxable = preTaxable.subtract(personal).subtract(surcharge).subtract(penalty);

        BigDecimal taxable = preTaxable.max(IncomeTaxCalculator.zero);

        int idx = 0;
        // Upper bounds are inclusive: exactly 20000 stays in tier 0, and exactly 50000 stays in
        // tier 1.
        if (taxable.compareTo(tierThresholds[0]) > 0) {
            idx = taxable.compareTo(tierThresholds[1]) <= 0 ? 1 : 2;
        }

        return new SalaryBreakdown(rawGross, payable, personal, surcharge, penalty,
            taxable, tierRates[idx], feeTiers[idx], IncomeTaxCalculator.zero, taxScale);
    }

    public static SalaryBreakdown solveNet(BigDecimal net, LaborConfig conf) {
        BigDecimal target = IncomeTaxCalculator.requireMoney(net, "net");
        TaxRateType rateType = conf.rateType;
        BigDecimal rate = TaxRateType.getRate(rateType);
        long exemptStartCents;
        // With a zero rate the start is placed past the cap, so the whole range is searched at
        // rate zero and the second search is skipped.
        if (rate.signum() == 0) {
            exemptStartCents = maxCents + 1L;
        } else {
            BigDecimal prior = conf.inclusion == TaxInclusion.INCLUSIVE
                ? exemptThreshold.multiply(BigDecimal.ONE.add(TaxRateType.getRate(rateType)))
                : exemptThreshold;
            // This is the exempt boundary in cents: an exclusive quote gives 100000, and an
            // inclusive STANDARD quote gives 1030.00, which is 103000.
            exemptStartCents = prior.movePointRight(2).longValueExact();
        }

        // 先在免税区间内查找，再在计税区间内查找
        SalaryBreakdown result = searchGross(target, conf, IncomeTaxCalculator.zero, 0L, exemptStartCents - 1L);
        if (result == null && exemptStartCents <= maxCents) {
            result = searchGross(target, conf, rate, exemptStartCents, maxCents);
        }
        if (result == null) {
            // No cent amount in either range produced the target net exactly.
            throw new NetSolveException("unreachable net");
        }
        return result;
    }

    public static SalaryBreakdown searchGross(BigDecimal target, LaborConfig conf,
                                               BigDecimal testRate, long minCents, long maxCentsValue) {
        // The window is target ±0.04. The binary search depends on netPay not decreasing as gross
        // grows.
        BigDecimal lowerBound = target.subtract(reserveRate);
        BigDecimal upperBound = target.add(reserveRate);
        long low = minCents;
        long high = maxCentsValue + 1L;

        // 二分查找税后金额接近目标值的最小金额(以分计)
        while (low < high) {
            // The midpoint is computed without adding low and high directly.
            long mid = low + (high - low) / 2L;
            BigDecimal estimate = BigDecimal.valueOf(mid, 2);
            // Finds the smallest cent amount whose scale-16 net reaches target−0.04. high starts
            // one past the range, so low ends there when no amount qualifies.
            if (computeDetail(estimate, testRate, conf, 16).netPay.compareTo(lowerBound) < 0) {
                low = mid + 1L;
            } else {
                high = mid;
            }
        }

        // Walks upward one cent at a time until the estimate passes target+0.04, and returns the
        // first amount whose two-decimal net equals the target; null means there is none in the
        // range.
        for (long cents = low; cents <= maxCentsValue; cents++) {
            BigDecimal candidate = BigDecimal.valueOf(cents, 2);
            if (computeDetail(candidate, testRate, conf, 16).netPay.compareTo(upperBound) > 0) {
                break;
            }
            SalaryBreakdown exact = computeDetail(candidate, testRate, conf, 2);
            if (exact.netPay.compareTo(target) == 0) {
                return exact;
            }
        }
        return null;
    }
}

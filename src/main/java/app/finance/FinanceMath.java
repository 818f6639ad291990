/*
 * Floating-point finance helpers: range checks on inputs, cent rounding, conversion of an annual
 * percent rate to a monthly log rate, and the closed-form balance of an initial amount plus equal
 * payments. They also cover a month-by-month search for the period in which payments reach a
 * target, and compound growth over whole periods. Every check throws IllegalArgumentException
 * through fail with a short code such as RATE or RESULT_LIMIT. buildSchedule takes a log rate of
 * the form monthlyRateOf returns and calls balanceAfter once per month. Results are wrapped in
 * PaymentRow and CompoundResult, whose constructors repeat the result checks.
 */
package app.finance;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public abstract class FinanceMath {
    private static final double RESULT_LIMIT = 1e15;
    public static final MathContext MATH_CONTEXT = MathContext.DECIMAL128;

    public static void requireValidAmount(double amount) {
        if (Double.isInfinite(amount) || Double.isNaN(amount)
                || amount < 0.0 || amount > 1e12)
            fail("AMOUNT");
    }

    /** Rounds to cents, snapping to the nearest cent within the tolerance and rounding up otherwise. */
    public static double roundToCents(double value, double relativeError) {
        if (Double.isInfinite(value) || Double.isNaN(value) || value < 0
                || value > RESULT_LIMIT)
            fail("RESULT_LIMIT");
        double scaled = value * 100.0;
        double nearest = Math.rint(scaled);
        // The tolerance is four ulps of the scaled value or the caller's error converted to cents,
        // whichever is larger. Outside it the exact decimal of value is rounded up; for example
        // 1.234 gives 123.4 cents, too far from 123, so the result is 1.24.
        double error = Math.max(Math.ulp(scaled) * 4.0, relativeError * 100.0);
        return Math.abs(scaled - nearest) <= error ? nearest / 100.0
                : BigDecimal.valueOf(value).setScale(2, RoundingMode.CEILING)
                .doubleValue();
    }

    public static double monthlyRateOf(double annualPercentRate) {
        if (Double.isInfinite(annualPercentRate) || Double.isNaN(annualPercentRate)
                || annualPercentRate <= -100.0
                || annualPercentRate > 1000.0)
            fail("RATE");
        // Returns ln(1 + r/100)/12, a per-month log growth that compounds back to the annual rate;
        // 12.0 gives ln(1.12)/12 ≈ 0.009444. Rates at or below -100 are rejected because log1p
        // would be -infinity or NaN there.
        return Math.log1p(annualPercentRate / 100.0) / 12.0;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static PaymentRow buildSchedule(
            double principal, double initial, double payment,
            double logRate, int month, int daysPerYear) {
        double factor = Math.exp(logRate);
        // With a negative rate, a payment no larger than the monthly shrinkage of the principal,
        // (1 - e^logRate) * principal, is rejected before any month is tried.
        if (logRate < 0.0 && payment <= -Math.expm1(logRate) * principal)
            fail("UNREACHABLE");
        for (int m = 1; m <= month; m++) {
            // Balance after m-1 payments, grown by one more month's factor; the shortfall from
            // principal is then clamped at zero.
            double interestBalance = balanceAfter(initial, payment, m - 1,
                    logRate, false) * factor;
            double interest = Math.max(0.0, principal - interestBalance);
            double error = Math.max(Math.ulp(principal), Math.ulp(interestBalance)) * 4.0;
            double paid;
            // At zero rate the shortfall is recomputed exactly in BigDecimal as principal -
            // initial - payment*(m-1), floored at zero and rounded up to cents. Example: principal
            // 1000, initial 100, payment 300 and m 3 give 300.
            if (logRate == 0.0) {
                paid = BigDecimal.valueOf(principal).subtract(BigDecimal.valueOf(initial))
                        .subtract(BigDecimal.valueOf(payment)
                                .multiply(BigDecimal.valueOf(m - 1)))
                        .max(BigDecimal.ZERO)
                        .setScale(2, RoundingMode.CEILING).doubleValue();
            } else {
                paid = roundToCents(interest, error);
            }
            // Stops at the first month whose remaining shortfall fits within one payment, or whose
            // grown balance already reaches principal. Continuing the example, 300 <= 300 ends at
            // month 3 with total 100 + 600 + 300 = 1000.
            if (paid <= payment || interestBalance >= principal) {
                double total = logRate == 0.0
                        ? BigDecimal.valueOf(initial)
                        .add(BigDecimal.valueOf(payment)
                                .multiply(BigDecimal.valueOf(m - 1)))
                        .add(BigDecimal.valueOf(paid)).doubleValue()
                        : interestBalance + paid;
                return new PaymentRow(principal, initial, payment, m, daysPerYear,
                        paid, total, initial + payment * (m - 1) + paid);
            }
            // Otherwise the full payment is added, and both the new balance and the plain sum of
            // contributions must stay within the result limit.
            double balance = interestBalance + payment;
            requireNonNegativeResult(balance);
            requireNonNegativeResult(initial + payment * m);
            // In the first month, a non-positive rate that leaves the balance at or below the
            // initial amount is rejected as UNREACHABLE.
            if (m == 1 && logRate <= 0.0 && balance <= initial)
                fail("UNREACHABLE");
        }
        // Running through all month iterations without meeting the target also fails as
        // UNREACHABLE.
        fail("UNREACHABLE");
        throw null;
    }

    public static double balanceAfter(double initial, double payment,
                                      int month, double logRate,
                                      boolean payAtBegin) {
        // At zero rate the balance is the simple sum initial + payment*month, and payAtBegin has
        // no effect.
        if (logRate == 0.0) {
            double result = initial + payment * month;
            requireNonNegativeResult(result);
            return result;
        }
        if (month == 0)
            return initial;
        // A zero initial skips exp, so an overflowing month*logRate cannot turn 0 * infinity into
        // NaN.
        double principal = initial == 0.0 ? 0.0
                : Math.exp(month * logRate) * initial;
        // The annuity factor (e^(n·r) - 1)/(e^r - 1) times payment, with one extra e^r when
        // payments fall at period start. For r = ln(1.01), n = 2 and payment 100 at period end,
        // this gives 100 * 0.0201/0.01 = 201.
        double annuity = payment == 0.0 ? 0.0
                : (logRate == 0.0 ? month
                : Math.expm1(month * logRate) / Math.expm1(logRate))
                * payment * (payAtBegin ? Math.exp(logRate) : 1.0);
        double value = principal + annuity;
        requireNonNegativeResult(value);
        return value;
    }

    public static void requireNonNegativeResult(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value) || value < 0
                || value > RESULT_LIMIT)
            fail("RESULT_LIMIT");
    }

    public static void requireFiniteResult(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)
                || Math.abs(value) > RESULT_LIMIT)
            fail("RESULT_LIMIT");
    }

    public static void requireValidPeriodBasis(int periods, int basis) {
        // Periods range over 1..36500, and the basis must be 360 or 365.
        if (periods < 1 || periods > 36500)
            fail("PERIOD");
        if (basis != 360 && basis != 365)
            fail("BASIS");
    }

    public static CompoundResult compoundSchedule(double principal,
                                                  int periods, double rate,
                                                  boolean future) {
        requireValidAmount(principal);
        // Here periods may be 0..100, and rate gets only monthlyRateOf's range check.
        if (periods < 0 || periods > 100)
            fail("PERIOD");
        monthlyRateOf(rate);
        // Growth is computed in log space as (e^(n·ln(1+r/100)) - 1)*100; rate 10 over 2 periods
        // gives 21.
        double logAccumulation = Math.log1p(rate / 100.0) * periods;
        double growth = Math.expm1(logAccumulation) * 100.0;
        // With future false the two factors swap, so fv holds the discounted amount and pv the
        // grown one; rgr always follows the factor applied to fv.
        double growthFactor = Math.exp(future ? logAccumulation : -logAccumulation);
        double discountFactor = Math.exp(future ? -logAccumulation : logAccumulation);
        double fv = principal == 0.0 ? 0.0 : principal * growthFactor;
        double pv = principal == 0.0 ? 0.0 : principal * discountFactor;
        double rgr = Math.expm1(future ? logAccumulation : -logAccumulation) * 100.0;
        return new CompoundResult(principal, fv, pv, rgr, growth);
    }
}

/*
 * Immutable result of FinanceMath.compoundSchedule. The constructor validates values as it stores
 * them and throws IllegalArgumentException("RESULT_LIMIT") on the first failure.
 */
package app.finance;

public final class CompoundResult {
    public final double principal;
    public final double futureValue;
    public final double presentValue;
    public final double reverseGrowthPercent;
    public final double growthPercent;

    public CompoundResult(double principal, double futureValue, double presentValue,
                          double reverseGrowthPercent, double growthPercent) {
        this.principal = principal;
        // Both money values must be finite and within 0..1e15, while the two percentages may be
        // negative but not beyond ±1e15; principal itself is not checked here.
        FinanceMath.requireNonNegativeResult(futureValue);
        this.futureValue = futureValue;
        FinanceMath.requireNonNegativeResult(presentValue);
        this.presentValue = presentValue;
        FinanceMath.requireFiniteResult(reverseGrowthPercent);
        this.reverseGrowthPercent = reverseGrowthPercent;
        FinanceMath.requireFiniteResult(growthPercent);
        this.growthPercent = growthPercent;
    }
}

/*
 * Immutable per-year rate figures. The constructor rejects a non-finite or oversized upperRate and
 * a negative or oversized lowerRate or spread, while baseRate is stored unchecked.
 */
package app.finance;

public final class RateSnapshot {
    public final int year;
    public final double baseRate;
    public final double upperRate;
    public final double lowerRate;
    public final double spread;

    public RateSnapshot(int year, double baseRate, double upperRate,
                        double lowerRate, double spread) {
        this.year = year;
        this.baseRate = baseRate;
        FinanceMath.requireFiniteResult(upperRate);
        this.upperRate = upperRate;
        FinanceMath.requireNonNegativeResult(lowerRate);
        this.lowerRate = lowerRate;
        FinanceMath.requireNonNegativeResult(spread);
        this.spread = spread;
    }
}

/*
 * Derives spreads from precomputed sums of repeated readings: the variance is sumSq over n - 1,
 * the mean's variance divides that again by n, and an optional Combination adds its coefficient
 * before the combined square root.
 */
package app.pridetro;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Immutable classical repeated-measurement result. */
public final class Measurement {
    public final List<Fraction> values, diagnostics; public final Fraction sum, sumSq;
    public final Combination combination; public final BigDecimal stdDev, stdDevOfMean;
    public final BigDecimal combinationStdDev, combinedStdDev;
    public Measurement(Fraction[] values, ArrayList<Fraction> diagnostics,
                        Fraction sum, Fraction sumSq, Combination combination) {
        this.values = Collections.unmodifiableList(Arrays.asList(values.clone()));
        this.diagnostics = Collections.unmodifiableList(new ArrayList<>(diagnostics));
        this.sum = sum; this.sumSq = sumSq; this.combination = combination;
        // With four values and a sumSq of 12, the variance is 4 and stdDev is 2, while
        // meanVariance is 1 and stdDevOfMean is 1; a single value divides by zero and throws.
        Fraction variance = sumSq.divide(Fraction.of(values.length - 1));
        Fraction meanVariance = variance.divide(Fraction.of(values.length));
        stdDev = RationalContext.sqrt(variance);
        stdDevOfMean = RationalContext.sqrt(meanVariance);
        combinationStdDev = combination == null ? null
                : RationalContext.sqrt(combination.coefficient());
        combinedStdDev = combination == null ? null
                : RationalContext.sqrt(meanVariance.add(combination.coefficient()));
    }
}

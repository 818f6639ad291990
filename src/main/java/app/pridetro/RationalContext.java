/*
 * Shared helpers for exact-number statistics: a 40-digit context, a check that turns thread
 * interruption into a CANCELLED error, a mean, a Newton square root and sample-array validation.
 */
package app.pridetro;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Checkpoints and shared exact-number statistics. */
public abstract class RationalContext {
    public static final MathContext CONTEXT = new MathContext(40, RoundingMode.HALF_EVEN);
    public static void checkInterrupted() { if (Thread.currentThread().isInterrupted()) throw new MatrixException(ErrorCode.CANCELLED, -1, -1); }
    public static void checkpoint() { checkInterrupted(); }
    public static Fraction mean(Fraction[] values) {
        Fraction sum = Fraction.ZERO;
        for (Fraction value : values) { checkInterrupted(); sum = sum.add(value); }
        // An empty array reaches Fraction.of(0) and fails as a zero denominator.
        return sum.divide(Fraction.of(values.length));
    }

    public static BigDecimal sqrt(Fraction value) {
        if (value.compare(Fraction.ZERO) < 0) throw new MatrixException(ErrorCode.NUMBER, -1, -1);
        if (value.isZero()) return BigDecimal.ZERO;
        // Newton iteration starting from 10^floor(exponent / 2)
        BigDecimal target = value.toBigDecimal(CONTEXT), guess =
                BigDecimal.ONE.scaleByPowerOfTen(Math.floorDiv(target.precision() - target.scale() - 1, 2));
        // For 400, precision 3 and scale 0 give exponent 2, so the first guess is 10; the steps
        // then go 25, 20.5 and close in on 20.
        for (int iteration = 0; iteration < 100; iteration++) {
            checkInterrupted();
            BigDecimal next = guess.add(target.divide(guess, CONTEXT))
                    .divide(BigDecimal.valueOf(2), CONTEXT);
            // Stops once a step reproduces the guess at 40 digits; after 100 rounds the last guess
            // is returned unchanged.
            if (next.compareTo(guess) == 0) return next;
            guess = next;
        }
        return guess;
    }

    public static void validate(Fraction[] values) { validateSamples(values); }

    public static void validateSamples(Fraction[] values) {
        // Accepts 2 to 200 entries, and a null entry is reported with its index.
        if (values == null || values.length < 2) throw new MatrixException(ErrorCode.SAMPLE_COUNT, -1, -1);
        if (values.length > 200) throw new MatrixException(ErrorCode.LIMIT, -1, -1);
        for (int index = 0; index < values.length; index++)
            if (values[index] == null) throw new MatrixException(ErrorCode.EMPTY, index, 0);
    }
}

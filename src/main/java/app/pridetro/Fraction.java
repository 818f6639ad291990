/*
 * Exact rational numbers built on BigInteger and kept in one canonical form: every constructor
 * call moves the sign to the numerator, divides out the gcd and rejects values over 8192 bits, so
 * equals, hashCode and compare can work on the raw fields. Text enters through parseFraction,
 * which splits off an optional '/' and hands each side to parse. Arithmetic always returns new
 * instances.
 */
package app.pridetro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.regex.Pattern;

public final class Fraction implements Comparable<Fraction> {
    /**
     * Accepts plain decimals such as 1, 1.5, .5 or 2e-3, with an exponent of at most three digits
     * and no fraction bar.
     */
    public static final Pattern DECIMAL_PATTERN = Pattern.compile("[+-]?(?:[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+)(?:[eE][+-]?[0-9]{1,3})?");
    public static final Fraction ZERO = new Fraction(BigInteger.ZERO, BigInteger.ONE);
    public static final Fraction ONE = new Fraction(BigInteger.ONE, BigInteger.ONE);

    public final BigInteger numerator;
    public final BigInteger denominator;

    public Fraction(BigInteger numerator, BigInteger denominator) {
        // A zero denominator fails here, and this is also how division by zero fails, because
        // divide builds the reciprocal through this constructor.
        if (denominator.signum() == 0) throw new MatrixException(ErrorCode.ZERO_DENOMINATOR, -1, -1);
        if (denominator.signum() < 0) {
            numerator = numerator.negate();
            denominator = denominator.negate();
        }
        BigInteger gcd = numerator.gcd(denominator);
        this.numerator = numerator.divide(gcd);
        this.denominator = denominator.divide(gcd);
        // The size cap is checked after reduction, so only the reduced form counts against it.
        if (this.numerator.abs().bitLength() > 8192 || this.denominator.bitLength() > 8192)
            throw new MatrixException(ErrorCode.LIMIT, -1, -1);
    }

    public static Fraction of(long value) {
        return new Fraction(BigInteger.valueOf(value), BigInteger.ONE);
    }

    public static Fraction parse(String text) {
        if (!DECIMAL_PATTERN.matcher(text).matches()) throw new MatrixException(ErrorCode.NUMBER, -1, -1);
        BigDecimal decimal;
        try { decimal = new BigDecimal(text); } catch (NumberFormatException exception) { throw new MatrixException(ErrorCode.NUMBER, -1, -1); }
        // Caps input at 32 significant digits and at magnitudes between 1e-100 and 1e100; zero is
        // exempt from the lower bound.
        if (decimal.precision() > 32 || Math.abs((long) decimal.scale()) > 132
                || decimal.abs().compareTo(BigDecimal.ONE.scaleByPowerOfTen(100)) > 0
                || decimal.signum() != 0 && decimal.abs().compareTo(BigDecimal.ONE.scaleByPowerOfTen(-100)) < 0) {
            throw new MatrixException(ErrorCode.LIMIT, -1, -1);
        }
        // 1.25 has unscaled value 125 and scale 2, giving 125/100 = 5/4; 1E+2 has scale -2, so the
        // next line gives 1·10² = 100/1.
        if (decimal.scale() >= 0) return new Fraction(decimal.unscaledValue(), BigInteger.TEN.pow(decimal.scale()));
        return new Fraction(decimal.unscaledValue().multiply(BigInteger.TEN.pow(-decimal.scale())), BigInteger.ONE);
    }

    public static Fraction parseFraction(String text) {
        if (text == null || text.trim().isEmpty()) throw new MatrixException(ErrorCode.EMPTY, -1, -1);
        if (text.length() > 160) throw new MatrixException(ErrorCode.LIMIT, -1, -1);
        // The Unicode minus becomes '-' before parsing; split with limit -1 keeps empty sides, so
        // "3/" passes an empty string to parse, which fails there.
        String[] parts = text.trim().replace('−', '-').split("/", -1);
        if (parts.length > 2) throw new MatrixException(ErrorCode.NUMBER, -1, -1);
        Fraction value = parse(parts[0].trim());
        return parts.length == 1 ? value : value.divide(parse(parts[1].trim()));
    }

    public Fraction add(Fraction value) {
        return new Fraction(numerator.multiply(value.denominator)
                .add(value.numerator.multiply(denominator)), denominator.multiply(value.denominator));
    }

    public int compare(Fraction value) {
        // Cross-multiplying keeps the order right because both denominators are always positive.
        return numerator.multiply(value.denominator)
                .compareTo(value.numerator.multiply(denominator));
    }

    public BigDecimal toBigDecimal(MathContext context) {
        return new BigDecimal(numerator).divide(new BigDecimal(denominator), context);
    }

    public boolean isZero() { return numerator.signum() == 0; }

    public Fraction divide(Fraction value) { return multiply(new Fraction(value.denominator, value.numerator)); }

    public Fraction multiply(Fraction value) {
        // Cancelling across the two fractions first keeps the intermediate products small; the
        // constructor still reduces the result.
        BigInteger g1 = numerator.gcd(value.denominator);
        BigInteger g2 = value.numerator.gcd(denominator);
        return new Fraction(numerator.divide(g1).multiply(value.numerator.divide(g2)),
                denominator.divide(g2).multiply(value.denominator.divide(g1)));
    }

    public Fraction negate() { return new Fraction(numerator.negate(), denominator); }

    public Fraction subtract(Fraction value) { return add(value.negate()); }

    // Operator names for Kotlin callers: a + b, a * b, a / b.
    public Fraction plus(Fraction value) { return add(value); }

    public Fraction times(Fraction value) { return multiply(value); }

    public Fraction div(Fraction value) { return divide(value); }

    @Override
    public int compareTo(Fraction other) { return compare(other); }

    @Override
    public boolean equals(Object other) {
        // Comparing fields gives value equality only because every instance is reduced and has a
        // positive denominator.
        return other instanceof Fraction
                && numerator.equals(((Fraction) other).numerator)
                && denominator.equals(((Fraction) other).denominator);
    }

    @Override
    public int hashCode() { return numerator.hashCode() * 31 + denominator.hashCode(); }

    @Override
    public String toString() {
        return denominator.equals(BigInteger.ONE)
                ? numerator.toString() : numerator + "/" + denominator;
    }
}

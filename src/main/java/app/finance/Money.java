/*
 * Converts between typed text and amounts. parseDecimal accepts plain or comma-grouped decimals
 * and limits the number of fraction digits, and parsePeriod builds on it for bounded whole
 * numbers. formatMoney and toPlainAmount render doubles rounded half-up to two decimals, with and
 * without grouping. Each method rejects out-of-range input with IllegalArgumentException carrying
 * a code.
 */
package app.finance;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class Money {
    public static final BigDecimal TRILLION = new BigDecimal("1000000000000");
    /**
     * Optional sign, then digits with an optional fraction, or a bare fraction such as ".5";
     * exponents and inner spaces are rejected.
     */
    public static final Pattern DECIMAL_PATTERN =
            Pattern.compile("[+-]?(?:[0-9]+(?:\\.[0-9]*)?|\\.[0-9]+)");
    /**
     * Commas must group exactly three digits after a lead of one to three digits, so "1,234.5"
     * passes and "12,34" does not.
     */
    public static final Pattern GROUPED_PATTERN =
            Pattern.compile("[+-]?[0-9]{1,3}(?:,[0-9]{3})+(?:\\.[0-9]*)?");

    public static String formatMoney(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value) || Math.abs(value) > 1e15)
            throw new IllegalArgumentException("RESULT_LIMIT");
        BigDecimal decimal = BigDecimal.valueOf(value);
        if (decimal == null || decimal.abs().compareTo(BigDecimal.valueOf(1e15)) > 0)
            throw new IllegalArgumentException("RESULT_LIMIT");
        // Rounds half-up before formatting; for example 1234.565 becomes "1,234.57" with the comma
        // grouping and dot decimal of Locale.CHINA.
        BigDecimal rounded = decimal.setScale(2, RoundingMode.HALF_UP);
        DecimalFormat decimalFormat = new DecimalFormat(
                "#,##0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(rounded.signum() == 0 ? BigDecimal.ZERO : rounded);
    }

    public static BigDecimal parseDecimal(int scale, String raw, String errorCode) {
        // Blank input gets its own EMPTY code instead of errorCode, and the 64-character cap is
        // checked on the untrimmed text.
        if (raw == null || raw.trim().isEmpty())
            throw new IllegalArgumentException("EMPTY");
        if (raw.length() > 64)
            throw new IllegalArgumentException(errorCode);
        String compact = raw.trim();
        // NFKC maps full-width digits, signs, dots and commas to ASCII before matching, so
        // full-width "１２" parses as 12.
        compact = Normalizer.normalize(compact, Normalizer.Form.NFKC);
        if (compact.contains(",")) {
            if (!GROUPED_PATTERN.matcher(compact).matches())
                throw new IllegalArgumentException(errorCode);
            compact = compact.replace(",", "");
        }
        if (!DECIMAL_PATTERN.matcher(compact).matches())
            throw new IllegalArgumentException(errorCode);
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(compact);
        } catch (NumberFormatException error) {
            throw new IllegalArgumentException(errorCode);
        }
        // Scale is measured after stripping trailing zeros, so "1.500" passes a scale limit of 1
        // while "1.05" fails it, and any zero counts as scale 0. The unstripped value is returned,
        // keeping its original scale.
        BigDecimal stripped = decimal.signum() == 0
                ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
        if (stripped.scale() > scale)
            throw new IllegalArgumentException(errorCode);
        return decimal;
    }

    public static String toPlainAmount(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value) || Math.abs(value) > 1e15)
            throw new IllegalArgumentException("RESULT_LIMIT");
        BigDecimal decimal = BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP);
        // Same half-up rounding as formatMoney but without grouping; 1234.5 gives "1234.50".
        return decimal.signum() == 0 ? "0.00" : decimal.toPlainString();
    }

    public static int parsePeriod(int min, int max, String raw) {
        if (min < 0 || max < min)
            throw new IllegalArgumentException("PERIOD");
        BigDecimal decimal = parseDecimal(0, raw, "PERIOD");
        try {
            // A scale limit of 0 already rejects "12.5" but accepts "12.0" as 12, and
            // intValueExact rejects values beyond int range; both cases end as PERIOD.
            int value = decimal.intValueExact();
            if (value < min || value > max)
                throw new IllegalArgumentException("PERIOD");
            return value;
        } catch (ArithmeticException error) {
            throw new IllegalArgumentException("PERIOD");
        }
    }
}

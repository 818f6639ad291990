/*
 * Static helpers that decide an expiry flag from a date string, parsing that string strictly into
 * epoch milliseconds.
 */
package app.geom;

import cipher.StringCipher;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {}

    /**
     * True only when {@code freeze} is set and either {@code isForever} is set or
     * {@code authDate} parses to a time after {@code nowMs}.
     */
    public static boolean isExpired(boolean freeze, boolean isForever, String authDate, long nowMs) {
        if (!freeze) return false;
        if (isForever) return true;
        Long target = parseDate(authDate);
        return target != null && target > nowMs;
    }

    @StringCipher.Encrypted
    public static Long parseDate(String authDate) {
        // Null, empty or whitespace-only input gives null, and isExpired then reports false.
        if (authDate == null || authDate.trim().isEmpty()) return null;
        // Before parsing, the trimmed text is put through two regex replacements, one after the
        // other.
        String s = authDate.trim().replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})).replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        final String[] fmts = {};
        for (int i = 0; i < 3; i++) {
            String fmt = fmts[i];
            SimpleDateFormat df = new SimpleDateFormat(fmt, Locale.ROOT);
            df.setLenient(false);
            ParsePosition pp = new ParsePosition(0);
            Date d = df.parse(s, pp);
            // A format counts only when it consumes the whole string, so a prefix match with text
            // left over moves on to the next format. Non-lenient parsing also rejects out-of-range
            // fields.
            if (d != null && pp.getIndex() == s.length()) return d.getTime();
        }
        return null;
    }
}

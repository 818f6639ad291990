package androidx.core.app;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class _0OooO000 {
    private _0OooO000() {
    }

    public static int _0o0OOOoOO() {
        return 0;
    }

    /** The time of a date written as yyyy-MM-dd, or -1 when it does not parse. */
    public static long _0000O000000o0Oo0ooOO(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            return parsed != null ? parsed.getTime() : -1L;
        } catch (ParseException e) {
            return -1L;
        }
    }
}

package app.util4;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time stamps for file names and calendar fields of today. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time as yyyyMMddHHmmss, for file names. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static String getFileNameTimestamp() {
        return getTimestamp();
    }

    /** Today's day of the month, 1 to 31. */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}

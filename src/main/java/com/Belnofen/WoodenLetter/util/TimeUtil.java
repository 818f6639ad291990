package com.Belnofen.WoodenLetter.util;

/** Time stamps that the tools put into the names of the files they save. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The current time as yyyyMMddHHmmss. */
    public static String getTimestamp() {
        return app.util4.TimeUtils.getTimestamp();
    }

    public static String getTimeString() {
        return getTimestamp();
    }
}

package com.google.android.material.datepicker;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.util.Calendar;
import java.util.Locale;

/** Date formats and today's date in UTC, the time zone that date picker selections use. */
public final class UtcDateFormats {
    private UtcDateFormats() {
    }

    /** A format for the given skeleton, e.g. "yMMMd", in the locale's own field order. */
    public static DateFormat getSkeletonFormat(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** A date format of the given java.text.DateFormat style (2 is MEDIUM). */
    public static java.text.DateFormat getDateFormat(int style, Locale locale) {
        java.text.DateFormat format = java.text.DateFormat.getDateInstance(style, locale);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Today at midnight, UTC. */
    public static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        Calendar day = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}

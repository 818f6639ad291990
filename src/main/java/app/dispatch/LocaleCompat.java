package app.dispatch;

import android.app.Service;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/** Locale list and service calls that need API 24 or later. */
@RequiresApi(Build.VERSION_CODES.N)
public final class LocaleCompat {
    private LocaleCompat() {
    }

    /** Nothing needs preparing; kept for the callers that call it before the others. */
    public static void initialize() {
    }

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    /** The first locale of the list (the user's preferred one). */
    public static Locale primaryLocale(LocaleList locales) {
        return locales.get(0);
    }

    public static Locale getPrimaryLocale(LocaleList locales) {
        return primaryLocale(locales);
    }

    /** Leaves the foreground state and removes the service's notification. */
    public static void removeForeground(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}

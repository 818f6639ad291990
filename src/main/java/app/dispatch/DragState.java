package app.dispatch;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

/** Locale lists for a configuration, on API 24 and later. */
@RequiresApi(24)
public final class DragState {
    private DragState() {
    }

    /** Nothing needs setting up before a list is made. */
    public static void prepare() {
    }

    /** The locales in the given order of preference. */
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}

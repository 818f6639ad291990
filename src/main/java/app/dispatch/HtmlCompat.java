package app.dispatch;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.RequiresApi;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Calls of framework APIs that need API 24 or later. */
@RequiresApi(Build.VERSION_CODES.N)
public final class HtmlCompat {
    private HtmlCompat() {
    }

    /** HTML in legacy mode, where paragraphs are separated by two newlines. */
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}

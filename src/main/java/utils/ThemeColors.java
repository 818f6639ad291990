package utils;

import android.content.Context;
import android.util.TypedValue;

import com.Belnofen.WoodenLetter.R;

/** Theme colours. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The primary colour of the context's theme. */
    public static int getPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** color with its alpha set to alpha (0..1) of full opacity. */
    public static int withAlpha(int color, float alpha) {
        return (Math.round(alpha * 255) << 24) | (color & 0x00ffffff);
    }
}
